package fixedgrid;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class gCanvas extends JPanel   {   // gCanvas : Class for graph canvas

  String[] gr;                          // Graph data
  Color fore;                           // Use foreground color
  Color back;                           // Use background color
  Font f;                               // Font to use
  String[] ar=new String[3];            // Rotation ( anticlockwise)

  public gCanvas(String[] ing)  {       // Constructor

    // gr needs at least 8 entries: 1 to 3 follow the rotation symbols, 4 to 7 are drawn as text.
    gr=ing;

    fore=Color.black;
    back=Color.white;
    f=new Font("Helvetica",Font.BOLD,20);

// Rotation ( anticlockwise)

    ar[0]=(char)8624+gr[1];
    ar[1]=(char)8630+gr[2];
    ar[2]=(char)8634+gr[3];

  }               // Constructor

// Set colors

  public void setBack(Color inb)   {

    back=inb;

  }     //   ---


  public void setFore(Color inf)   {

    fore=inf;

  }       //    ---

// Set fonts

  public void setFont(Font inf) {

    f=inf;

  }      //     ---

  public void paintComponent(Graphics g)    {    // paint graph

// Variables for Sylvester graph

    int fsize;
    
    fsize=f.getSize();        // Get font size

// Set foreground, background and font

    setBackground(back);
    // The background is set before the superclass paints, so the panel is cleared in the chosen
    // color.
    super.paintComponent(g);
    g.setColor(fore);
    g.setFont(f);

// Square with its axes and diagonals

    g.drawRect(50,50,100,100);                  // Sylvester's square
    // The axes and diagonals run 5 pixels past the square (45 to 155) and cross at its centre,
    // 100,100.
    g.drawLine(45,100,155,100);
    g.drawLine(155,45,45,155);
    g.drawLine(100,45,100,155);
    g.drawLine(45,45,155,155);

    g.drawString(gr[4],160,100);
    g.drawString(gr[5],160,50);

// Sylvester's square

    g.drawString(gr[6],100-(gr[6].length()*fsize/2),45);
    // Text width is estimated as characters times font size: gr[7] ends near x 45, and gr[6] is
    // shifted left by half its width from x 100.
    g.drawString(gr[7],45-(gr[7].length()*fsize),45);

// Sylvester's square rotations

    g.drawString(ar[0],200,40);
    g.drawString(ar[1],200,80);
    g.drawString(ar[2],200,120);

  } // paint graph


} // end of class gCanvas
