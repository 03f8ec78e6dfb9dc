package fixedgrid;

import java.awt.Color;
import java.awt.Graphics;

// The class to define a grid, which will contain the information on the colours to fill the various squares, the size (dimension) of the square, and the number of squares in a row or column.
// We also include the element names for the dihedral group D4, its 8 actions on the square grid.
public class Grid {
        
          private int size;            // size of the grid squares
          private int grsize;          // number of squares in a row/column, eg 2 for a 2x2 grid
          /**
           * Fixed 10 by 10 storage, so a grid of more than 10 squares per row overruns these
           * arrays.
           */
          private Color[][] sqcol=new Color[10][10]; // the colour of a particular grid square
          private String[] Gels=new String[8];       // the names of the group elements
          
          public Grid(final int insize, final int sqnum)
          {
             size=insize; 
             grsize=sqnum;
             for(int i=0;i<grsize;i++)
             {
                for(int j=0;j<grsize;j++) sqcol[i][j]=Color.white;
             } 
          }
          
          /**
           * Compares only the first grsize rows and columns, so ingrid must be at least that
           * large. Stops at the first mismatch.
           */
          public boolean equal(final Grid ingrid){
              boolean ok = true;
              
              for(int i=0;ok && (i<grsize);i++)
             {
                for(int j=0;ok && (j<grsize);j++){
                    if(!(sqcol[i][j].equals(ingrid.getCol(i,j)))) ok=false;
                }
                      
             } 
             
             return ok;   
          }
          
          public Color getCol(int i, int j){
              return sqcol[i][j];
          }
          
          public void setGels(final String [] ingels){
             Gels=ingels;
          }
          
          /**
           * Returns the 8 element indices with the stabiliser of this colouring first, then each
           * remaining coset in turn.
           */
          public int[] arrangeOrb(){
                // define the group D4 and then find the elements which stabilise the grid.
                
              int [] ord=new int[8];
              boolean [] done = new boolean[8];   // records which elements stabilise the grid
              Group D4 = new Group("D4",8,Gels,"0123456712305674230167453012745647650321547610326547210376543210");
              // Element 0 is the identity and always fixes the grid, so the count starts at 1.
              int stab=1;
              done[0]=true;
              ord[0]=0;
              for(int i=1;i<8;i++){
                  done[i]=false;
              }
              for(int i=1;i<8;i++){
                  final Grid cand=Act(i,size);
                  if(cand.equal(this)){
                      ord[stab]=i;
                      done[i]=true;
                      stab++;
                  }
              }
              // now set the stabiliser subgroup
              final int [] sgp=new int[stab];
              for(int i=0;i<stab;i++){sgp[i]=ord[i];}
              // The stabiliser order divides 8, so stab is 1, 2, 4 or 8, and index times stab
              // fills ord exactly. For example, stab 2 gives 4 cosets.
              final int index=8/stab;
              D4.addSubgroup("Stab",sgp);
              // then order the remaining elements coset by coset
              for(int k=1;k<index;k++){
                  for(int i=0;i<stab;i++){
                        ord[k*stab+i]=D4.getCoset(0,k)[i];
                  }
              }
              return ord;    
                 
          }
          
          public void setSize(int insize){
              size=insize;
          }
          
          // Set the number of squares per row. Also initialise the colours in each square to be white.
          public void setNum(int innum){
             grsize=innum;
             for(int i=0;i<grsize;i++)
             {
                for(int j=0;j<grsize;j++) sqcol[i][j]=Color.white;
             } 
          }
          
          /**
           * Only the top-left grsize by grsize block of cols is copied, so cols must be at least
           * that large.
           */
          public void SetColours(final Color [][] cols){
              for(int i=0;i<grsize;i++)
             {
                for(int j=0;j<grsize;j++) sqcol[i][j]=cols[i][j];
             }
          }
          // Fill all squares with the same colour
         public void FillCol(Color col){
           for(int i=0;i<grsize;i++){
               for(int j=0;j<grsize;j++){
                   sqcol[i][j]=col;
               }  
           }
         }     
          
          // Draw/render the grid
         public void ShowGrid(int left, int top, final Graphics g, Color h){
              
            // Each square gets its outline, then a fill inset by 1 pixel on each side so the
            // outline stays visible. For example, size 30 fills a 28 by 28 area.
            for(int i=0;i<grsize;i++){
              for(int j=0;j<grsize;j++){
                  g.setColor(h);
                  g.drawRect(left+size*j, top+size*i, size, size);
                  g.setColor(sqcol[i][j]);
                  g.fillRect(left+size*j+1, top+size*i+1,size-2, size-2);
              }  
            }
         }      
          
         public void ShowNums(int left, int top, final Graphics g, Color fore){
          for(int i=0;i<grsize;i++){
              for(int j=0;j<grsize;j++){
                  g.setColor(fore);
                  // Labels are 1-based, so square 0 is shown as 1.
                  g.drawString(Integer.toString(Getsqnumber(i,j)+1),left+size*j+6, top+size*(i+1)-6);
                 }
             }
         }
         
         public void ShowSquare(int left, int top, int i, int j, final Graphics g, Color high){
                  g.setColor(high);
                  g.drawRect(left+size*j+1, top+size*i+1,size-2, size-2);
         }
         
         public void ShowSquare(int left, int top, int sq, final Graphics g, Color high){
             // For example, with grsize 3, square 5 is row 1, column 2.
             int i=sq/grsize;
             int j=sq%grsize;
             g.setColor(high);
                  g.drawRect(left+size*j+1, top+size*i+1,size-2, size-2);     
         }
         
         public int getSize(){
           return size;
         }
         
         public int Getsqnumber(int i, int j){
             return i*grsize+j;
         }
         
         /**
          * j here is a y pixel coordinate. With top 50 and size 30, y 95 gives row 1. Division
          * truncates toward zero, so a point less than size above top also gives 0.
          */
         public int GetRow(int top, int j){
             return (j-top)/size;
         }
         public int GetCol(int left, int i){
             return (i-left)/size;
         }
          
         /**
          * Builds the image of this colouring under element el, with each square's colour moved to
          * its image square. Every square is written, since each element permutes the squares.
          */
         public Grid Act(int el, int insize){
          final Grid act=new Grid(insize, grsize);
          for(int i=0;i<grsize;i++)
          {
            for(int j=0;j<grsize;j++)
            {
                final int asq=GetOrbit(el,Getsqnumber(i,j))[1];
                act.ChangeGrid(asq, sqcol[i][j]);
            }
          }
          return act;
         }
         
          /**
           * orb[0] is sq and orb[1] is its image under el. Only elements 1 and 3 fill orb[2] and
           * orb[3]; for the others these stay sq.
           */
          public int[] GetOrbit(int el, int sq){
             final int [] orb=new int[4];
             final int row=sq/grsize;
             final int col=sq%grsize;
             for(int i=0;i<4;i++){
                 orb[i]=sq;
             }
          switch(el){
              case 1:
                 // For example, with grsize 3, square 1 (row 0, column 1) maps to row 1, column 0,
                 // which is square 3.
                 orb[1]=Getsqnumber(grsize-col-1,row);
                 orb[2]=Getsqnumber(grsize-row-1,grsize-col-1);
                 orb[3]=Getsqnumber(col,grsize-row-1);
                 break;
            
              case 2:
                orb[1]=Getsqnumber(grsize-row-1,grsize-col-1);
                break;
              
               case 3:
                  orb[1]=Getsqnumber(col,grsize-row-1);
                 orb[2]=Getsqnumber(grsize-row-1,grsize-col-1);
                 orb[3]=Getsqnumber(grsize-col-1,row);
                 break;
               
               case 4:
                 orb[1]=Getsqnumber(grsize-row-1,col);
                 break;
                 
               case 5:
                 orb[1]=Getsqnumber(grsize-col-1,grsize-row-1);    
                 break;
               case 6:
                orb[1]=Getsqnumber(row,grsize-col-1);   
                 break;
               case 7: 
                 orb[1]=Getsqnumber(col,row);
                 break;
               default: break;   
          }
          return orb;    

        }
        
          /**
           * Inverse of Getsqnumber, turning a square number back into a row and column.
           */
          public void ChangeGrid(int sqnumber, Color col){
              final int i=sqnumber/grsize;
              final int j=sqnumber%grsize;
              sqcol[i][j]=col;
          }
 }
