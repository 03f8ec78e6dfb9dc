/*
 * Builds a Swing window for colouring a square grid and watching one element of the symmetry group
 * of the square (D4) act on it. The user picks a square with the mouse or the keys and gives it a
 * colour. The user then picks a group element and presses Apply again and again; each press
 * colours the next square of that square's orbit, which comes from Squares.GetOrbit, until the
 * orbit closes. CheckFinished then tests whether every square has been coloured. The handlers
 * share the fields chosen, count, state, el, sqchosen and sqschosen, and they all rely on objects
 * that init creates, so init must run before any event arrives.
 */
package fixedgrid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** An application to investigate the fixed sets of group actions on colourings of a square grid.
 */

public class GridFix extends JFrame implements ActionListener,ItemListener,
MouseListener,ChangeListener,KeyListener, FocusListener,ComponentListener {
   Graphics g;
   Cursor hand, def;
   JButton Apply,Reset,Fill,HClose,MClose,GClose;
   JComboBox Options;
   JPanel acontrol,colPanel;
   JEditorPane helpPane, mPane;
   JMenuBar mBar;
   JMenu fileMenu,helpMenu,sizeMenu,colMenu;
   JMenuItem exitItem, helpItem, normItem, bigItem, hugeItem,
   backItem,foreItem,highItem, gHelpItem;
   
   JFrame aFrame,hFrame, mFrame,gFrame;
   JColorChooser tcc;
   JComboBox grpEls;
   Font f1, f2;
   /**
    * Display size level, 1 to 3; setSize and fonts map it to font sizes and square sizes.
    */
   int sizeChosen;
   Grid Squares;
   String[] gr= new String[8];
   /**
    * gl and gt are the left and top pixel offsets of the grid, gsize is the side of one square,
    * and chosen is the index of the current square. The key handlers treat that index as
    * row-major: +1 moves right and +grnum moves down.
    */
   int gl, gt, gsize,  chosen;
   Color colchoice;
   /**
    * el is the grpEls index of the element being applied, and sqList holds the orbit of chosen
    * under el. The orbit list has four entries, so count never indexes past 3.
    */
   int el, sqList[]= new int[4];
   /**
    * count is the number of Apply steps taken in the current orbit, and 4 marks an orbit that has
    * closed. state is the phase passed on to the canvas. number is grnum*grnum.
    */
   int count,state,grnum,number;
   /**
    * True while a square's orbit is being worked through; it blocks new picks and colour changes.
    */
   boolean sqchosen;
   Color fore, back, high;
   String message,tCol;
   /**
    * One flag per square, marking squares that are already coloured in this run; 25 entries cover
    * the largest grid, 5 x 5.
    */
   boolean sqschosen[]=new boolean[25];
   private FixCanvas canvas;
   private gCanvas picHelp;
   
   
   /**
    * The order of steps matters here. Squares must exist before d4 hands it the names, and gr must
    * be filled before the canvas and grpEls take those names. colPanel, Options and canvas must
    * exist before initframe places them in the frame. The three Close buttons must exist before
    * fonts() sets their fonts.
    */
   public void init() {
      back= Color.white;
      high= Color.yellow;
      fore= Color.black;
      sizeChosen=1;
      message="Hello";
      colchoice=back;
      gsize= 40;
      grnum=4;
      number=grnum*grnum;
      chosen=0;
      f1= new Font("SansSerif",Font.BOLD, 14);
      f2= new Font("SansSerif",Font.PLAIN, 14);
      gl=100;
      gt=20;
      Squares= new Grid(gsize,grnum);
      sqchosen=false;
      d4();
      state=0;
      count=0;el=0;
      for(int i=0;i<25;i++)sqschosen[i]=false;
      // The canvas is created before aFrame because initframe puts it in the centre of aFrame.
      canvas = new FixCanvas(Squares,gr,gl,gt,state,f2,grnum);
      aFrame = new JFrame("Fixed sets of actions on a square grid.");
      aFrame.setVisible(false);
      aFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      hFrame = new JFrame("Information");
      helpPane = new JEditorPane();
      helpPane.setEditable(false);
      helpPane.setContentType("text/html");
      hFrame.getContentPane().add(new JScrollPane(helpPane));
      hFrame.setSize(700,500);
      hFrame.setResizable(true);
      hFrame.setVisible(false);
      hFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      getContentPane().setLayout(new BorderLayout());
      getContentPane().setBackground(Color.white);
      colPanel = new JPanel();
      colPanel.setLayout(new BorderLayout());
      Options= new JComboBox();
      Options.addItem("Size of Grid");
      Options.addItem("3 x 3");
      Options.addItem("4 x 4");
      Options.addItem("5 x 5");
      Options.addItemListener(this);
      Options.setSelectedIndex(0);
      getContentPane().setLayout(new BorderLayout());
      getContentPane().setBackground(back);
      HClose = new JButton("Close");
      HClose.setMnemonic('c');
      HClose.addActionListener(this);
      MClose = new JButton("Close");
      MClose.setMnemonic('c');
      MClose.addActionListener(this);
      GClose = new JButton("Close");
      GClose.setMnemonic('c');
      GClose.addActionListener(this);
      
      initframe();
      initChoices();
      colours();
      fonts();
      getContentPane().addComponentListener(this);
      aFrame.addComponentListener(this);
      mFrame.addComponentListener(this);
      hFrame.addComponentListener(this);
      hFrame.getContentPane().add("South",HClose);
      mFrame.getContentPane().add("South",MClose);
      gFrame.getContentPane().add("South",GClose);
      getContentPane().addMouseListener(this);
      canvas.addMouseListener(this);
      canvas.addKeyListener(this);
   }
   
   public void  focusLost(FocusEvent e){}
   public void  focusGained(FocusEvent e){}
   public void mouseClicked(MouseEvent e){}
   public void mouseEntered(MouseEvent e){}
   public void mouseExited(MouseEvent e){}
   public void componentHidden	(ComponentEvent e )	{}
   /**
    * Moving a window calls update(), which puts the message and group-element frames back at
    * aFrame's corners.
    */
   public void	componentMoved(ComponentEvent e)	{update();}
   public void	componentResized	(ComponentEvent e)	{}
   public void	componentShown	(ComponentEvent e)	{}
   
   public	void mousePressed(MouseEvent e){
      getGraphics();
      int x,y;
      x=e.getX();
      y=e.getY();
      // Only a press strictly inside the grid counts, and only when no orbit is under way. With
      // gl=100, gsize=40 and grnum=4, x must lie between 100 and 260, both excluded.
      if(gl<x&&x<gl+grnum*gsize&&gt<y&&y< gt+grnum*gsize&&!sqchosen){
         colchoice=tcc.getColor();
         chosen=Squares.Getsqnumber(Squares.GetRow(gt,y),Squares.GetCol(gl,x));
         sqchosen=true;
         count=0;
      }
      // findFix is called on every press, but it acts only when a square has been chosen.
      findFix();
      aFrame.getContentPane().repaint();
   }
   public void mouseReleased(MouseEvent e){}
   
   /**
    * Fixes the chosen square as the start of an orbit. It colours the square, adds 2 to state (so
    * 0 becomes 2 and 1 becomes 3), marks the square as coloured and works out its orbit under el.
    * The state<2 guard keeps a second call from counting the same square twice.
    */
   public void findFix(){
      if(sqchosen&&state<2){
         Squares.ChangeGrid(chosen,colchoice);
         canvas.setChosen(chosen);
         state+=2;
         canvas.setState(state);
         sqschosen[chosen]=true;
         sqList=Squares.GetOrbit(el,chosen);
      }
   }
   
   public void keyTyped(KeyEvent event) {
      char typed = event.getKeyChar();
      // Keys move the highlighted square only while no orbit is under way, and each move wraps
      // with % number.
      if(!sqchosen){
         colchoice=tcc.getColor();
         switch (typed) {
         case '\n':
            // Typed Enter colours the square but leaves sqchosen false, so the square is not
            // locked in as an orbit start. The Enter branch of keyPressed does lock it in.
            Squares.ChangeGrid(chosen,colchoice);
            break;
         case 'd':
            // Moving down from the bottom row wraps to the next column. For example, on a 4 x 4
            // grid, 13+4=17 and 17%16=1.
            chosen=(chosen+grnum)%number;
            break;
         case 'l':
            if(chosen>0)chosen=(chosen-1)%number;
            break;
         case 'r':
            chosen=(chosen+1)%number;
            break;
         case 'u':
            // Up is ignored on the top row, where chosen is less than grnum.
            if(chosen>grnum-1)chosen=(chosen-grnum)%number;
            break;
         }
         canvas.setChosen(chosen);
      }
      aFrame.getContentPane().repaint();
   }
   
   public void keyReleased(KeyEvent event) {}
   
   public void keyPressed(KeyEvent event) {
      int code = event.getKeyCode();
      if(!sqchosen){
         colchoice=tcc.getColor();
         if (code == KeyEvent.VK_RIGHT) chosen=(chosen+1)%number;
         if (code == KeyEvent.VK_LEFT && chosen>0)chosen=(chosen-1)%number;
         if (code == KeyEvent.VK_UP && chosen>grnum-1)chosen=(chosen-grnum)%number;
         if (code == KeyEvent.VK_DOWN)chosen=(chosen+grnum)%number;
         // Enter takes the same path as a mouse pick: it sets sqchosen, clears count and calls
         // findFix.
         if (code == KeyEvent.VK_ENTER){
            Squares.ChangeGrid(chosen,colchoice);
            sqchosen=true;
            count=0;
            findFix();
         }
         canvas.setChosen(chosen);
      }
      aFrame.getContentPane().repaint();
   }
   
   public void actionPerformed(ActionEvent event) {
      if(event.getSource()==Apply){
         // Index 0 is the identity element e, which cannot be applied.
         if(grpEls.getSelectedIndex()==0){
            message="You must choose which group element to apply first.";
            alert();
         }
         else{
            // The element stays locked until CheckFinished or Reset enables the list again.
            grpEls.setEnabled(false);
            // Once the orbit has closed (count 4), further presses only show the message again.
            if(count==4)alert();
            else{
               if(count<3)count++;
               el=grpEls.getSelectedIndex();
               // The orbit is worked out again with the current el, and then the square at
               // position count is coloured.
               sqList=Squares.GetOrbit(el,chosen);
               Squares.ChangeGrid(sqList[count],colchoice);
               sqschosen[sqList[count]]=true;
               update();
               // If the next entry equals the starting square, the orbit has closed early. Once
               // count reaches 3, the last entry is used, so the run always ends there. The
               // count<3 test keeps count+1 inside the four-entry list.
               if(count<3){
                  if(sqList[count+1]==chosen)CheckFinished();
               }
               else{
                  CheckFinished();
               }
            }
         }
         
      }
      // Clears all orbit progress and colours the grid with the background, then gives focus back
      // to the canvas so the arrow keys work.
      if(event.getSource()==Reset){
         grpEls.setEnabled(true);
         grpEls.setSelectedIndex(0);
         state=0;
         chosen=1;
         count=0;
         el=0;
         sqchosen=false;
         for(int i=0;i<25;i++)sqschosen[i]=false;
         Squares.FillCol(back);
         Fill.setVisible(true);
         canvas.setState(state);
         colPanel.setVisible(true);
         aFrame.getContentPane().repaint();
         canvas.requestFocus();
      }
      
      if(event.getSource()==HClose){
         // The frame is hidden, but update() below shows aFrame again and gives focus back to the
         // canvas.
         hFrame.dispose();
         aFrame.setVisible(false);
         update();
      }
      if(event.getSource()==MClose){
         mFrame.dispose();
         aFrame.setVisible(false);
         update();
      }
      if(event.getSource()==GClose){
         gFrame.dispose();
         aFrame.setVisible(false);
         update();
      }
      if(event.getSource()==helpItem){
         addHelp();
         hFrame.setVisible(true);
      }
      if(event.getSource()==gHelpItem){
         gFrame.setVisible(true);
         aFrame.getContentPane().repaint();
      }
      if(event.getSource()==normItem){
         sizeChosen=1;
         // setSize picks the fonts and fonts() then applies them and the matching square size.
         setSize();
         fonts();
         update();
      }
      
      if(event.getSource()==bigItem){
         sizeChosen=2;
         setSize();
         fonts();
         update();
      }
      if(event.getSource()==hugeItem){
         sizeChosen=3;
         setSize();
         fonts();
         update();
      }
      if(event.getSource()==backItem)colChoice(1);
      if(event.getSource()==foreItem)colChoice(2);
      if(event.getSource()==highItem)colChoice(3);
      
      if(event.getSource()==Fill){
         // Fill is allowed only in state 0 or 2.
         if(state==0||state==2){
            colchoice=tcc.getColor();
            Squares.FillCol(colchoice);
            aFrame.getContentPane().repaint();
         }
      }
      if(event.getSource()==exitItem){
         // Disposes both this frame and the main window aFrame.
         dispose();
         aFrame.dispose();
      }
   }
   
   /**
    * Ends one orbit and checks coverage. The loop stops at the first square not yet coloured, so
    * finished is true only if all grnum*grnum flags are set. If every square is coloured, grpEls
    * is enabled again and the user is told to reset. If not, count is set to 4, so the next Apply
    * press shows "Choose another square." and moves nothing.
    */
   public void CheckFinished(){
      int index=0;
      state=1;
      count=0;
      sqchosen=false;
      
      boolean finished=true;
      do{
         finished=sqschosen[index];
         index++;
      }
      while(finished && index<grnum*grnum);
      if(finished){
         state=0;
         grpEls.setEnabled(true);
         message="Press reset and choose another group element.";
         alert();
      }
      else{
         message="Choose another square.";
         count=4;
      }
   }
   
   /**
    * Opens a colour dialog for background (1), foreground (2) or highlight (3). A cancelled dialog
    * returns null and the old colour is kept. A colour that clashes is also refused: a background
    * equal to the highlight or foreground colour, or a foreground or highlight equal to the
    * background, since the text or the outline would then vanish.
    */
   public void colChoice(int colCh){
      Color oldHigh=high;
      Color oldBack=back;
      Color oldFore=fore;
      switch (colCh) {
      case 1:
         back=tcc.showDialog(this,"Background Colour",back);
         if(back==null||back.equals(high)||back.equals(fore))back=oldBack;
         break;
      case 2:
         fore=tcc.showDialog(this,"Foreground Colour",fore);
         if(fore==null||fore.equals(back))fore=oldFore;
         break;
      case 3:
         high=tcc.showDialog(this,"Highlight Colour",high);
         if(high==null||high.equals(back))high=oldHigh;
         break;
      }
      colours();
      update();
   }
   
   public void itemStateChanged(ItemEvent event) {
      if (event.getSource() == Options ) {
         // The size list's first entry is a title, so index+2 gives the side length. "3 x 3" is at
         // index 1, so it gives grnum 3 and number 9.
         grnum=Options.getSelectedIndex()+2;
         Squares.setNum(grnum);
         sqchosen=false;
         number=grnum*grnum;
         canvas.setNum(grnum);
         chosen=0;
         state=0;
         canvas.setChosen(0);
         colchoice=back;
         count=0;
         el=0;
         Squares.FillCol(colchoice);
         Fill.setVisible(true);
         canvas.setState(state);
         colPanel.setVisible(true);
         aFrame.getContentPane().repaint();
         canvas.requestFocus();
         update();
      }
      if(event.getSource()==grpEls){
         // A new element is accepted only in state 0 or 3, and state then goes up by one. At any
         // other time the list snaps back to el.
         if(state==0||state==3){
            el=grpEls.getSelectedIndex();
            state++;
         }
         else{
            grpEls.setSelectedIndex(el);
         }
         update();
      }
   }
   
   
   /**
    * f1 is used for the controls and menus, and f2, the larger font, for the main content pane.
    */
   private void setSize(){
      switch (sizeChosen) {
      case 1:
         f1= new Font("SansSerif",Font.BOLD, 14);
         f2= new Font("SansSerif",Font.BOLD, 28);
         break;
      case 2:
         f1= new Font("SansSerif",Font.BOLD, 18);
         f2= new Font("SansSerif",Font.BOLD, 32);
         break;
      case 3:
         f1= new Font("SansSerif",Font.BOLD, 24);
         f2= new Font("SansSerif",Font.BOLD, 48);
         break;
      }
      canvas.setFont(f1);
      update();
   }
   
   /**
    * Places the 400-wide message frame at the top-right of aFrame and the 300x300 group frame at
    * its bottom-right. For a 1000x600 aFrame, that gives (600,0) and (700,300). It also pushes the
    * current state to the canvas and gives it focus.
    */
   public void update(){
      mFrame.setLocation(new Point(aFrame.getWidth()-400,0));
      gFrame.setLocation(new Point(aFrame.getWidth()-300,aFrame.getHeight()-300));
      aFrame.getContentPane().repaint();
      aFrame.setVisible(true);
      canvas.setState(state);
      canvas.requestFocus();
   }
   
   
   /**
    * Every menu item uses this object as its listener, so each choice is handled in
    * actionPerformed.
    */
   private void initmenu(){
      fileMenu=new JMenu("File");
      fileMenu.setMnemonic('f');
      fileMenu.setToolTipText("help here");
      mBar.add(fileMenu);
      
      exitItem = new JMenuItem("Exit");
      exitItem.addActionListener(this);
      fileMenu.add(exitItem);
      exitItem.setMnemonic('x');
      
      sizeMenu=new JMenu("Size");
      sizeMenu.setMnemonic('s');
      sizeMenu.setToolTipText("Choose preferred size");
      mBar.add(sizeMenu);
      normItem=new JMenuItem("Normal");
      normItem.addActionListener(this);
      sizeMenu.add(normItem);
      bigItem=new JMenuItem("Large");
      bigItem.addActionListener(this);
      sizeMenu.add(bigItem);
      hugeItem=new JMenuItem("Largest");
      hugeItem.addActionListener(this);
      sizeMenu.add(hugeItem);
      colMenu=new JMenu("Colours");
      colMenu.setMnemonic('c');
      colMenu.setToolTipText("Choose preferred colours");
      mBar.add(colMenu);
      backItem=new JMenuItem("Background");
      backItem.addActionListener(this);
      colMenu.add(backItem);
      foreItem=new JMenuItem("Foreground");
      foreItem.addActionListener(this);
      colMenu.add(foreItem);
      highItem=new JMenuItem("Highlight");
      highItem.addActionListener(this);
      colMenu.add(highItem);
      helpMenu=new JMenu("Help");
      helpMenu.setMnemonic('h');
      helpMenu.setToolTipText("Instructions");
      mBar.add(helpMenu);
      helpItem=new JMenuItem("Help");
      helpItem.addActionListener(this);
      helpItem.setMnemonic('h');
      helpMenu.add(helpItem);
      gHelpItem=new JMenuItem("Show group elements");
      gHelpItem.addActionListener(this);
      gHelpItem.setMnemonic('g');
      helpMenu.add(gHelpItem);
      
      
   }
   
   private void initframe() {
      // Construct components.
      mBar = new JMenuBar();
      Fill = new JButton("Fill");
      Fill.setMnemonic('f');
      Fill.setToolTipText("Fill grid with current colour.");
      Fill.addActionListener(this);
      // The buttons also listen for keys, so the arrow keys and Enter keep working when a button
      // has the focus.
      Fill.addKeyListener(this);
      Apply = new JButton("Apply");
      Apply.setMnemonic('a');
      Apply.setToolTipText("Show where this square is sent.");
      Apply.addActionListener(this);
      Apply.addKeyListener(this);
      Reset = new JButton("Reset");
      Reset.setMnemonic('r');
      Reset.setToolTipText("Start with a blank square.");
      Reset.addActionListener(this);
      Reset.addKeyListener(this);
      grpEls = new JComboBox();
      // The item order must match gr, and also the element index that the selected index passes to
      // GetOrbit as el.
      grpEls.addItem(gr[0]+" - identity element");
      grpEls.addItem(gr[1]+" - anti-clockwise rotation by "+'\u03c0'+"/2");
      grpEls.addItem(gr[2]+" - anti-clockwise rotation by "+'\u03c0');
      grpEls.addItem(gr[3]+" - anti-clockwise rotation by 3"+'\u03c0'+"/2");
      grpEls.addItem(gr[4]+" - reflection in horizontal axis");
      grpEls.addItem(gr[5]+" - reflection in SW-NE diagonal.");
      grpEls.addItem(gr[6]+" - reflection in vertical axis.");
      grpEls.addItem(gr[7]+" - reflection in SE-NW diagonal.");
      initmenu();
      acontrol=new JPanel();
      acontrol.setLayout(new BoxLayout(acontrol,BoxLayout.X_AXIS));
      aFrame.getContentPane().setBackground(Color.white);
      aFrame.setSize(1000,600);
      aFrame.setJMenuBar(mBar);
      aFrame.addMouseListener(this);
      
      
      mFrame = new JFrame("Message");
      mPane = new JEditorPane();
      mPane.setEditable(false);
      mPane.setContentType("text/html");
      mFrame.getContentPane().add(new JScrollPane(mPane));
      mFrame.setSize(400,200);
      mFrame.setVisible(false);
      
      gFrame = new JFrame("Group elements");
      picHelp= new gCanvas(gr);
      gFrame.getContentPane().add(picHelp);
      gFrame.setSize(300,300);
      // aFrame was sized to 1000 wide above, so this x position is 700.
      gFrame.setLocation(new Point(aFrame.getWidth()-300,0));
      gFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      gFrame.setVisible(false);
      
      acontrol.add(Options);
      acontrol.add(grpEls);
      acontrol.add(Apply);
      acontrol.add(Fill);
      acontrol.add(Reset);
      tcc = new JColorChooser(back);
      // Changes in the palette arrive in stateChanged.
      tcc.getSelectionModel().addChangeListener(this);
      tcc.setBorder(BorderFactory.createTitledBorder("Choose Colour"));
      colPanel.add("North", tcc);
      aFrame.getContentPane().add("East", colPanel);
      aFrame.getContentPane().add("South",acontrol);
      aFrame.getContentPane().add("Center",canvas);
      update();
      aFrame.setVisible(true);
   }
   
   public void stateChanged(ChangeEvent e) {
      Color newColor = tcc.getColor();
      // Palette changes are ignored while an orbit is under way, so every square of one orbit gets
      // the same colour.
      if(!sqchosen){
         colchoice=newColor;
         colours();
         aFrame.getContentPane().repaint();
         Fill.requestFocus();
      }
   }
   
   /**
    * The text is shown larger when the display size is above normal.
    */
   public void alert(){
      if(sizeChosen==1)mPane.setText("<html>"+message+"</html>");
      else mPane.setText("<html><big>"+message+"</big></html>");
      mFrame.setVisible(true);
   }
   
   private void colours(){
      getContentPane().setBackground(back);
      aFrame.getContentPane().setBackground(back);
      hFrame.getContentPane().setBackground(back);
      gFrame.getContentPane().setBackground(back);
      gFrame.getContentPane().setForeground(high);
      colPanel.setBackground(back);
      canvas.setBack(back);
      picHelp.setBack(back);
      canvas.setHigh(high);
      canvas.setFore(fore);
      colchoice=back;
      // Builds tCol as six hex digits, rrggbb, from the foreground colour, with each channel
      // padded to two digits. For example, (0,128,255) gives "00"+"80"+"ff" = "0080ff". addHelp
      // uses it as the font colour.
      int c=fore.getRed();
      String sCol=Integer.toString(c,16);
      if(sCol.length()==1)sCol="0"+sCol;
      tCol=sCol;
      c=fore.getGreen();
      sCol=Integer.toString(c,16);
      if(sCol.length()==1)sCol="0"+sCol;
      tCol=tCol+sCol;
      c=fore.getBlue();
      sCol=Integer.toString(c,16);
      if(sCol.length()==1)sCol="0"+sCol;
      tCol=tCol+sCol;
   }
   
   private void initChoices(){
      back=Color.white;
      high=Color.yellow;
      fore=Color.black;
      sizeChosen=1;
   }
   /**
    * Maps a one-letter code to a colour, and any other character gives white.
    */
   private Color setColour(char c)
   {
      Color result;
      switch (c) {
      case 'y':
         result=Color.yellow;
         break;
      case 'g':
         result=Color.green;
         break;
      case 'p':
         result=Color.pink;
         break;
      case 'b':
         result=Color.blue;
         break;
      case 'r':
         result=Color.red;
         break;
      case 'o':
         result=Color.orange;
         break;
      case 'm':
         result=Color.magenta;
         break;
      case 'n':
         result=new Color(50,0,100);
         break;
      case '0':
         result=Color.black;
         break;
      case 'w':
         result=Color.white;
         break;
      case 'c':
         result=Color.cyan;
         break;
      default:
         result=Color.white;
      }
      return result;
   }
   
   private void fonts(){
      // Square size in pixels for each size level: 40, 60 or 80. It is passed to Squares so the
      // grid and the click bounds stay in step.
      switch (sizeChosen) {
      case 1:
         gsize=40;
         break;
      case 2:
         gsize=60;
         break;
      case 3:
         gsize=80;
         break;
      }
      Squares.setSize(gsize);
      canvas.setFont(f1);
      HClose.setFont(f1);
      MClose.setFont(f1);
      GClose.setFont(f1);
      Apply.setFont(f1);
      Reset.setFont(f1);
      Fill.setFont(f1);
      grpEls.setFont(f1);
      exitItem.setFont(f1);
      helpMenu.setFont(f1);
      helpItem.setFont(f1);
      gHelpItem.setFont(f1);
      aFrame.getContentPane().setFont(f2);
      tcc.setFont(f1);
      fileMenu.setFont(f1);
      sizeMenu.setFont(f1);
      colMenu.setFont(f1);
      normItem.setFont(f1);
      bigItem.setFont(f1);
      hugeItem.setFont(f1);
      backItem.setFont(f1);
      foreItem.setFont(f1);
      highItem.setFont(f1);
      Options.setFont(f1);
   }
   
   /**
    * Builds the help page as HTML in the current foreground colour, using a <big> wrapper above
    * normal size. tCol must already be set by colours().
    */
   public void addHelp(){
      if(sizeChosen==1)message="<html><FONT COLOR="+tCol+">";
      else message="<html><FONT COLOR="+tCol+"><big>";
      message=message
      +"<p>Choose a group element (not the identity) from the list.</p>";
      message=message
      +"<p>With the mouse choose a colour from the palette and then click on a square of the grid.";
      message=message
      +"The square will be filled in with the colour. </p> ";
      message=message
      +"<p>Pressing 'Fill' will colour all the squares with the current colour.";
      message=message
      +" You can then choose another colour and fill in a single square.</P>";
      message=message+
      "<p>Press 'Apply' to see where the chosen group element sends your chosen square.";
      message=message+
      "<p>Continue to press 'Apply' until you have a colouring fixed by the chosen group element.</p>";
      message=message+"<p>Repeat with a new square.</p>";
      message=message+
      "<p>Squares can be chosen using the arrow keys. The current one is outlined in your chosen highlight colour.";
      message=message+
      "Press 'RETURN' to colour it in.</P>";
      if(sizeChosen==1)message=message+"</p></html>";
      else message=message+"</p></big></html>";
      helpPane.setText(message);
   }
   /**initialise list of group elements of D4 */
   public void d4(){
      // gr[0] is the identity, r1 to r3 are the anti-clockwise rotations and s1 to s4 are the
      // reflections. The grpEls descriptions give the angle and axis for each index.
      gr[0]="e";
      gr[1]="r1"; //rotation
      gr[2]="r2";
      gr[3]="r3";
      gr[4]="s1";
      gr[5]="s2";
      gr[6]="s3";
      gr[7]="s4";
      // Squares gets the same array of names.
      Squares.setGels(gr);
   }
}
