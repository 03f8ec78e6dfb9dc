/*
 * Paints a GridCanvas into a recording graphics object and checks the order in which it draws the
 * eight images of a grid. By default the images come grouped by equal pictures, and in state 3
 * they come in element order. Switching back to state 1 must paint over the images.
 */
package fixedgrid;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.DebugGraphics;

import org.junit.Test;

public class GridCanvasTest {

   // Draws the panel, writing R or W for each square filled and then the name under each image
   private String draw(GridCanvas panel) {
      final StringBuilder trace=new StringBuilder();
      // DebugGraphics wraps a real image's graphics. Overriding fillRect and drawString records
      // each filled square as R when red and W otherwise, and each name between spaces, so the
      // trace reads image by image.
      panel.paintComponent(new DebugGraphics(new BufferedImage(800,400,BufferedImage.TYPE_INT_RGB).getGraphics()){
         @Override
         public void fillRect(int x, int y, int w, int h){
            trace.append(getColor().equals(Color.red)?'R':'W');
         }
         @Override
         public void drawString(String s, int x, int y){
            trace.append(' ').append(s).append(' ');
         }
      });
      // The trim drops the spaces around the first and last names.
      return trace.toString().trim();
   }

   @Test
   public void showsImagesInOrderAndByCosetsOfStabiliser() {
      String [] gr={"e","r1","r2","r3","s1","s2","s3","s4"};
      // A 2x2 grid with squares 0 and 1 red, so its top row is red and its four squares read RRWW.
      Grid top=new Grid(10,2);
      top.ChangeGrid(0,Color.red);
      top.ChangeGrid(1,Color.red);
      Grid [] orbs=new Grid[8];
      // orbs[i] is top acted on by element i, in the order of the names in gr.
      for(int i=0;i<8;i++)orbs[i]=top.Act(i,10);
      GridCanvas panel=new GridCanvas(top,orbs,gr,0,0,8,new Font("SansSerif",Font.PLAIN,12),2);
      // Equal images sit side by side. e and s3 both give RRWW, r1 and s4 give RWRW, r2 and s1
      // give WWRR, and r3 and s2 give WRWR, so each pair is one coset of the two-element
      // stabiliser of the red top row.
      assertEquals("RRWW e RRWW s3 RWRW r1 RWRW s4 WWRR r2 WWRR s1 WRWR r3 WRWR s2",draw(panel));
      panel.setState(3);
      // In state 3 each image follows the next name in gr.
      assertEquals("RRWW e RWRW r1 WWRR r2 WRWR r3 WWRR s1 WRWR s2 RRWW s3 RWRW s4",draw(panel));
      // back to the single grid, painted over the eight images
      BufferedImage shown=new BufferedImage(800,400,BufferedImage.TYPE_INT_RGB);
      panel.setSize(800,400);
      panel.paintComponent(shown.getGraphics());
      panel.setState(1);
      panel.paintComponent(shown.getGraphics());
      // Pixel (205,105) was painted over by the eight images, and it reads white after the state 1
      // paint.
      assertEquals(Color.white.getRGB(),shown.getRGB(205,105));
   }
}
