/*
 * Drives a GridFix frame through its handlers on the event dispatch thread and checks square
 * colours, the keyboard highlight, the message and help windows, the menus and exit. Each test
 * builds a fresh GridFix in open, which waits for the interface to settle before reading the
 * canvas from the centre of the drawing frame's border layout, and close disposes every window.
 * Helpers turn a square number into a click at its centre, send key events straight to the
 * handlers, read a square's colour by row and column, and answer a colour dialog from a timer.
 */
package fixedgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GridFixTest {

   GridFix f;
   FixCanvas canvas;

   // Runs a step on the event dispatch thread, as Swing calls the handlers
   static void edt(Runnable step) throws Exception {
      EventQueue.invokeAndWait(step);
   }

   @Before
   public void open() throws Exception {
      edt(() -> {
         f=new GridFix();
         f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
         f.init();
      });
      // waitForIdle blocks until the event queue has drained, so the events queued by init are
      // handled before the canvas is looked up.
      new Robot().waitForIdle();
      canvas=(FixCanvas)((BorderLayout)f.aFrame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
   }

   @After
   public void close() throws Exception {
      edt(() -> { for(Window w: Window.getWindows()) w.dispose(); });
   }

   private void press(int sq) {
      // Squares are numbered row by row, so the column is sq%grnum and the row is sq/grnum, each
      // offset from the grid's corner gl, gt and centred in a square of gsize pixels. For example,
      // square 6 of a 4x4 grid is at row 1, column 2.
      int x=f.gl+sq%f.grnum*f.gsize+f.gsize/2;
      int y=f.gt+sq/f.grnum*f.gsize+f.gsize/2;
      // The event goes straight to the handler rather than being posted, so it takes effect before
      // press returns.
      f.mousePressed(new MouseEvent(canvas,MouseEvent.MOUSE_PRESSED,0,0,x,y,1,false));
   }

   private void key(int code) {
      f.keyPressed(new KeyEvent(canvas,KeyEvent.KEY_PRESSED,0,0,code,KeyEvent.CHAR_UNDEFINED));
   }

   private void type(char c) {
      f.keyTyped(new KeyEvent(canvas,KeyEvent.KEY_TYPED,0,0,KeyEvent.VK_UNDEFINED,c));
   }

   private Color colour(int sq) {
      // getCol takes the row first, matching the row and column that press clicks.
      return f.Squares.getCol(sq/f.grnum,sq%f.grnum);
   }

   /**
    * Walks depth first so that controls nested inside the dialog's panels are found too.
    */
   private static List<Component> all(Container c, List<Component> found) {
      for(Component k: c.getComponents()){
         found.add(k);
         if(k instanceof Container)all((Container)k,found);
      }
      return found;
   }

   // Picks a menu item whose colour dialog then takes the given colour and OK
   private void choose(JMenuItem item, final Color c) throws Exception {
      // The timer is started before the click, so it can answer the dialog even if the click's
      // handler does not return until the dialog closes. It retries every 100 ms until a dialog is
      // showing, then sets each chooser to the colour, clicks OK and stops.
      Timer t=new Timer(100,e -> {
         for(Window w: Window.getWindows())
            if(w instanceof JDialog&&w.isShowing()){
               List<Component> parts=all(w,new ArrayList<Component>());
               for(Component k: parts)
                  if(k instanceof JColorChooser)((JColorChooser)k).setColor(c);
               for(Component k: parts)
                  if(k instanceof JButton&&((JButton)k).getText().equals("OK"))((JButton)k).doClick();
               ((Timer)e.getSource()).stop();
            }
      });
      t.start();
      edt(item::doClick);
   }

   @Test
   public void mousePressColoursSquareUnderIt() throws Exception {
      // Square 6 takes the colour set in tcc, while its neighbour 5 stays white.
      edt(() -> { f.tcc.setColor(Color.red); press(6); });
      assertEquals(Color.red,colour(6));
      assertEquals(Color.white,colour(5));
   }

   @Test
   public void keysMoveHighlightAndEnterColoursIt() throws Exception {
      final StringBuilder moves=new StringBuilder();
      edt(() -> {
         // Index 1 gives a 3x3 grid, as gridSizeListGivesGridOfThatSize shows.
         f.Options.setSelectedIndex(1);
         f.tcc.setColor(Color.blue);
         for(char c: "urrdu".toCharArray()){ type(c); moves.append(canvas.chosen); }
         for(int code: new int[]{KeyEvent.VK_DOWN,KeyEvent.VK_LEFT,KeyEvent.VK_UP,KeyEvent.VK_DOWN}){ key(code); moves.append(canvas.chosen); }
         key(KeyEvent.VK_ENTER);
      });
      // From square 0, u stays on the top row at 0, r and r give 1 and 2, d gives 5 and u gives 2.
      // The arrows then give 5, 4, 1 and 4, so Enter colours only square 4, not 1, which the
      // highlight passed over.
      assertEquals("012525414",moves.toString());
      assertEquals(Color.blue,colour(4));
      assertEquals(Color.white,colour(1));
   }

   @Test
   public void applyColoursOrbitUntilGridIsFixed() throws Exception {
      // With no element chosen, Apply only shows the message window.
      edt(() -> f.Apply.doClick());
      assertTrue(f.mFrame.isShowing());
      assertTrue(f.mPane.getText().contains("You must choose which group element to apply first."));
      edt(() -> f.MClose.doClick());
      assertFalse(f.mFrame.isShowing());
      // Element 1 is picked with square 0 red, so each Apply colours the next square of its orbit:
      // 12, 15 and then 3 in the 4x4 grid.
      edt(() -> { f.grpEls.setSelectedIndex(1); f.tcc.setColor(Color.red); press(0); });
      for(int sq: new int[]{12,15,3}){
         assertEquals(Color.white,colour(sq));
         edt(() -> f.Apply.doClick());
         assertEquals(Color.red,colour(sq));
      }
      // A completed orbit of one square does not yet bring up the message.
      assertFalse(f.mFrame.isShowing());
      // Three Applies after pressing each of squares 1, 2 and 5 colour the remaining twelve
      // squares, so the whole grid ends red and the message appears.
      edt(() -> { for(int sq: new int[]{1,2,5}){ press(sq); for(int k=0;k<3;k++)f.Apply.doClick(); } });
      assertTrue(f.mFrame.isShowing());
      assertTrue(f.mPane.getText().contains("Press reset and choose another group element."));
      for(int sq=0;sq<16;sq++)assertEquals(Color.red,colour(sq));
   }

   @Test
   public void fillColoursEverySquare() throws Exception {
      edt(() -> { f.tcc.setColor(Color.green); f.Fill.doClick(); });
      for(int sq=0;sq<16;sq++)assertEquals(Color.green,colour(sq));
   }

   @Test
   public void resetClearsGridAndEnablesElements() throws Exception {
      // After an Apply the element list is disabled until Reset.
      edt(() -> { f.grpEls.setSelectedIndex(2); f.tcc.setColor(Color.red); press(5); f.Apply.doClick(); });
      assertFalse(f.grpEls.isEnabled());
      edt(() -> f.Reset.doClick());
      assertTrue(f.grpEls.isEnabled());
      // Reset paints every square in f.back.
      for(int sq=0;sq<16;sq++)assertEquals(f.back,colour(sq));
   }

   @Test
   public void gridSizeListGivesGridOfThatSize() throws Exception {
      edt(() -> { f.Options.setSelectedIndex(1); f.tcc.setColor(Color.red); f.Fill.doClick(); });
      // With a 3x3 grid the fill reaches (2,2), but (3,3) lies outside it and stays white.
      assertEquals(Color.red,f.Squares.getCol(2,2));
      assertEquals(Color.white,f.Squares.getCol(3,3));
      // Index 3 gives a 5x5 grid, so the fill reaches its last square (4,4) and the canvas's num
      // becomes 5.
      edt(() -> { f.Options.setSelectedIndex(3); f.Fill.doClick(); });
      assertEquals(Color.red,f.Squares.getCol(4,4));
      assertEquals(5,canvas.num);
      // the smaller grid painted over the larger leaves no square of it
      final BufferedImage shown=new BufferedImage(canvas.getWidth(),canvas.getHeight(),BufferedImage.TYPE_INT_RGB);
      // Centre of square (4,4), which exists only in the 5x5 grid.
      final int x=f.gl+4*f.gsize+f.gsize/2, y=f.gt+4*f.gsize+f.gsize/2;
      // The 3x3 paint lands on the same image after the 5x5 paint, so it must clear the area where
      // square (4,4) was.
      edt(() -> { canvas.paintComponent(shown.getGraphics()); f.Options.setSelectedIndex(1); canvas.paintComponent(shown.getGraphics()); });
      assertEquals(f.back.getRGB(),shown.getRGB(x,y));
   }

   @Test
   public void sizeMenuSetsSquareAndFontSizes() throws Exception {
      // normItem comes last and brings the sizes back to 40 and 14.
      JMenuItem [] items={f.bigItem,f.hugeItem,f.normItem};
      int [] squares={60,80,40};
      int [] fonts={18,24,14};
      for(int i=0;i<3;i++){
         edt(items[i]::doClick);
         assertEquals(squares[i],f.Squares.getSize());
         assertEquals(fonts[i],f.Apply.getFont().getSize());
      }
   }

   @Test
   public void coloursMenuTakesDialogColour() throws Exception {
      choose(f.backItem,Color.cyan);
      assertEquals(Color.cyan,f.aFrame.getContentPane().getBackground());
      choose(f.foreItem,Color.blue);
      assertEquals(Color.blue,canvas.fore);
      choose(f.highItem,Color.red);
      assertEquals(Color.red,canvas.high);
      // the group elements picture is painted on the chosen background
      final BufferedImage shown=new BufferedImage(300,300,BufferedImage.TYPE_INT_RGB);
      // The group elements frame holds a gCanvas as its first component, and its pixel (1,1) shows
      // the background chosen above.
      edt(() -> { f.gHelpItem.doClick(); ((gCanvas)f.gFrame.getContentPane().getComponent(0)).paintComponent(shown.getGraphics()); });
      assertEquals(Color.cyan.getRGB(),shown.getRGB(1,1));
      // Choosing blue, already the foreground, leaves the background cyan.
      choose(f.backItem,Color.blue);
      assertEquals(Color.cyan,f.aFrame.getContentPane().getBackground());
   }

   @Test
   public void helpWindowsOpenAndClose() throws Exception {
      edt(() -> f.helpItem.doClick());
      assertTrue(f.hFrame.isShowing());
      assertEquals("Information",f.hFrame.getTitle());
      assertTrue(f.helpPane.getText().contains("Choose a group element"));
      edt(() -> f.HClose.doClick());
      assertFalse(f.hFrame.isShowing());
      edt(() -> f.gHelpItem.doClick());
      assertTrue(f.gFrame.isShowing());
      assertEquals("Group elements",f.gFrame.getTitle());
      edt(() -> f.GClose.doClick());
      assertFalse(f.gFrame.isShowing());
   }

   @Test
   public void exitDisposesWindows() throws Exception {
      // Exit disposes both the drawing frame aFrame and the GridFix frame itself.
      edt(() -> f.exitItem.doClick());
      assertFalse(f.aFrame.isDisplayable());
      assertFalse(f.isDisplayable());
   }
}
