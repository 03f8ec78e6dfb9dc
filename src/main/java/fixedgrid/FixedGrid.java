package fixedgrid;

import javax.swing.JFrame;

/**
  *  Investigates the action of D4 on a square grid
   */
  public class FixedGrid {
      
    /**
    * Main method, creates the window and initialises it
    */     
    public static void main (String [] args) {
        
         GridFix f = new GridFix();
         // Closing the window disposes the frame instead of exiting the JVM outright.
         f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
         f.init();
         
          
    }
}
