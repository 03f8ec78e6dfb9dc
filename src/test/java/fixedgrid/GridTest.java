/*
 * Checks the orbit and coset arithmetic of Grid, plus one product in Group. GetOrbit is compared
 * with a table of the images of square 1 under all eight elements. arrangeOrb must return a
 * permutation of 0 to 7 in which two images are equal exactly when their positions fall in the
 * same block, each block as long as the stabiliser's order.
 */
package fixedgrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Test;

public class GridTest {

   @Test
   public void orbitOfSquareUnderEachElement() {
      // square 1 of a 4x4 grid, whose images under the eight elements all differ
      final int [][] orbits={{1,1,1,1},{1,8,14,7},{1,14,1,1},{1,7,14,8},
                             {1,13,1,1},{1,11,1,1},{1,2,1,1},{1,4,1,1}};
      Grid squares=new Grid(10,4);
      // Row el lists what GetOrbit gives for element el from square 1. For example, element 1
      // gives 1, 8, 14, 7.
      for(int el=0;el<8;el++)assertArrayEquals("element "+el,orbits[el],squares.GetOrbit(el,1));
   }

   @Test
   public void arrangeOrbGroupsImagesByCosetsOfStabiliser() {
      // red squares giving stabilisers of order 1 (4x4), 2, 4 (4x4) and 8 (3x3)
      final int [][] reds={{1},{1,3},{1,7,8,14},{4}};
      final int [] nums={4,3,4,3};
      final int [] stabs={1,2,4,8};
      for(int c=0;c<reds.length;c++){
         Grid squares=new Grid(10,nums[c]);
         for(int sq: reds[c])squares.ChangeGrid(sq,Color.red);
         int [] ord=squares.arrangeOrb();
         int [] sorted=ord.clone();
         Arrays.sort(sorted);
         assertArrayEquals(new int[]{0,1,2,3,4,5,6,7},sorted);
         for(int i=0;i<8;i++)
            for(int j=0;j<8;j++)
               assertEquals("case "+c+": images "+ord[i]+", "+ord[j],i/stabs[c]==j/stabs[c],
                  squares.Act(ord[i],10).equal(squares.Act(ord[j],10)));
      }
      // the product r1.s1 read from the same table
      Group d4=new Group("D4",8,new String[]{"e","r1","r2","r3","s1","s2","s3","s4"},
         "0123456712305674230167453012745647650321547610326547210376543210");
      // compose(1,4) looks up the product of r1 and s1 in the table and names it from the list.
      assertEquals("s2",d4.compose(1,4));
   }
}
