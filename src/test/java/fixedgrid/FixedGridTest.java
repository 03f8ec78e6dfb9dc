/*
 * Runs the program from main, finds the showing frame with the expected title, takes the canvas
 * from the centre of its border layout and checks it holds a four by four grid of white squares.
 */
package fixedgrid;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class FixedGridTest {

   @After
   public void close() throws Exception {
      // Disposing every window after the test keeps a frame left by main out of any later search
      // of the open frames.
      EventQueue.invokeAndWait(() -> { for(Window w: Window.getWindows()) w.dispose(); });
   }

   @Test
   public void mainShowsFourByFourGridOfWhiteSquares() {
      FixedGrid.main(new String[0]);
      JFrame shown=null;
      for(Frame w: Frame.getFrames())
         if(w.isShowing()&&w.getTitle().equals("Fixed sets of actions on a square grid."))shown=(JFrame)w;
      FixCanvas canvas=(FixCanvas)((BorderLayout)shown.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
      assertEquals(4,canvas.num);
      for(int i=0;i<4;i++)
         for(int j=0;j<4;j++)assertEquals(Color.white,canvas.Squares.getCol(i,j));
   }
}
