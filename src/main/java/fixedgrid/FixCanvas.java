package fixedgrid;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

// The fixed grid panel
public class FixCanvas extends JPanel{

    Grid Squares;  // the grid
    String [] gr = new String[8];   // to store the names of the 8 grids.
    int gl;             // the grid's left x-coord
    int gt;             //  its top  y-coord
    int State;          // which sort of grid is to be drawn
    int chosen;         // the chosen square
    int num;            // the grid dimension
    Font f;             // the font for this canvas
    Color back;         // the background colour
    Color fore;         // the foreground colour
    Color high;         // the highlight colour
      
    // Constructor
    public FixCanvas(Grid insq, String [] ingr, int ingl, int ingt, int instate, Font inf, int innum)
    {    
          Squares=insq;
          gr=ingr;
          gl=ingl;
          gt=ingt;
          State=instate;
          f=inf;
          num=innum;
          chosen=0;
          back=Color.white;
          fore=Color.black;
          high=Color.yellow;  
    }
    
    // Setter functions
    public void setBack(Color b){
        back=b;      
    }
    
    public void setFore(Color f){
        fore=f;
    }
    
    public void setHigh(Color h){
         high=h;
    }
    
    public void setNum(int innum){
         num=innum;
    }
    public void setState(int inst){
         State=inst;  
    }
    /**
     * This override only stores the font in f. Painting then sets f on the Graphics itself.
     */
    @Override
    public void setFont(Font inf){
         f=inf;
    }
    /**
     * chosen is a square number, row times grid size plus column, as read by Grid.ShowSquare.
     */
    public void setChosen(int inch){
         chosen=inch;
    }

    // Method to update and draw the canvas
    @Override
    public void paintComponent(Graphics g) {
     
           // Set before super.paintComponent so that the background fill already uses the current
           // back colour.
           setBackground(back);
           super.paintComponent(g);
           g.setFont(f);
           Squares.ShowGrid(gl,gt,g,fore);
           // Drawn after the grid so the highlight outline lies over the square's fill.
           Squares.ShowSquare(gl, gt, chosen, g,high);
           
    }
}
