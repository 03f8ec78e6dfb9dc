package fixedgrid;

// Code for a group
public class Group             {   // Group

// Handles multiplication, right and left cosets

  private int order;           // Order of group
  private String[] el;         // Labels for elements
  private int[][] row;         // Rows of multiplication table
  private int[][][] coset;     // coset index, piece, subgroup
  private int[][][] cosetr;    // coset index, piece, subgroup
  private int[][] subgp;       // Elements of subgroups
  private int[] sgsize;        // Sizes of subgroups
  private String[] sname;      // Subgroup names
  private int num;             // Number of subgroups
  private String name;         // Name of group

// Constructors

  public Group(String gname,int gsize,String[] gels,String groupdata,int snum,
               String[] sgnames,String[] subgpdata)                {   // Constructor with subgroups

    el=new String[12];              // Elements
    row=new int[12][12];            // Multiplication table
    coset=new int[12][12][10];      // Left cosets
    cosetr=new int[12][12][10];     // Right cosets
    subgp=new int[10][10];          // Subgroups
    sgsize=new int[10];             // Subgroup sizes
    sname=new String[10];           // Subgroup names

    name=gname;
    order=gsize;                    // Group size

    for (int i=0;i<order;i++)       // Group elements
      el[i]=gels[i];

    // groupdata holds the table row by row, one character per entry, so entry (i,j) is at
    // i*order+j; for order 4, entry (2,3) is character 11. Arrays are sized for at most 12
    // elements.
    for (int i=0;i<order;i++)
      for (int j=0;j<order;j++)     // Note: entries are written as 0 to 9, a, b
        if (groupdata.charAt(i*order+j)=='a')      // Ten
          row[i][j]=10;
        else if (groupdata.charAt(i*order+j)=='b') // Eleven
               row[i][j]=11;                       // 0 to 9
             else
               row[i][j]=groupdata.charAt(i*order+j)-48;

// Subgroups

    num=snum;
    for (int i=0;i<num;i++)      {
      sname[i]=sgnames[i];
      // The first character is the subgroup size as a single digit, so only sizes 0 to 9 can be
      // given here; element codes follow from character 1.
      sgsize[i]=subgpdata[i].charAt(0)-48;
      for (int j=0;j<sgsize[i];j++)
        if (subgpdata[i].charAt(1+j)=='a')           // Ten
          subgp[i][j]=10;
        else if (subgpdata[i].charAt(1+j)=='b')      // Eleven
               subgp[i][j]=11;                       // 0 to 9
             else
               subgp[i][j]=subgpdata[i].charAt(j+1)-48;
     }

  }    // Constructor with subgroups

  public Group(String gname,int gsize,String[] gels,String groupdata)       {   // Constructor without subgroups

    el=new String[12];              // Elements
    row=new int[12][12];            // Multiplication table
    coset=new int[12][12][10];      // Left cosets
    cosetr=new int[12][12][10];     // Right cosets
    subgp=new int[10][10];          // Subgroups
    sgsize=new int[10];             // Subgroup sizes
    sname=new String[10];           // Subgroup names

    name=gname;
    order=gsize;                    // Group size

    for (int i=0;i<order;i++)       // Group elements
      el[i]=gels[i];

    for (int i=0;i<order;i++)
      for (int j=0;j<order;j++)     // Note: entries are written as 0 to 9, a, b
        if (groupdata.charAt(i*order+j)=='a')      // Ten
          row[i][j]=10;
        else if (groupdata.charAt(i*order+j)=='b') // Eleven
               row[i][j]=11;                       // 0 to 9
             else
               row[i][j]=groupdata.charAt(i*order+j)-48;

// Subgroups

    num=0;

  }    // Constructor without subgroups

// Access methods

  public String getName()  {

  return(name);

  }    //         ----

  public String getSname(int i) {    // Subgroup name i 

    return (sname[i]);

  }    //         ----

  public int getOrder()  {       // Get order of group

    return (order);
 
  }    //         ----

  public int getSnum()  {       // Number of subgroups

    return(num);

  }    //         ----

// Other methods

  public String compose(int a,int b)           {   // Multiply a.b

    int c;

    // a and b are element indices; the table gives the index of the product, returned as its
    // label.
    c=row[a][b];

    return(el[c]);

  }    // compose

 public int[]  getCoset(int sgp,int incoset)   {   // Get coset incoset of subgp sgp

    int no,outcoset[];

    no=sgsize[sgp];
    outcoset=new int[no];   // Make outcoset no elements big
  
    // Left cosets are rebuilt on every call; incoset must be below order/size of subgroup sgp.
    findlCosets(sgp);
    for(int i=0;i<no;i++)
      outcoset[i]=coset[incoset][i][sgp];

    return(outcoset);

  } // end of getCoset

  public void addSubgroup(String inname,int[] inels) {  // Add a subgroup

    // At most 10 subgroups of at most 10 elements fit the arrays.
    num++;
    sname[num-1]=inname;            // Name
    sgsize[num-1]=inels.length;     // Size

    for (int i=0;i<sgsize[num-1];i++)
      subgp[num-1][i]=inels[i];     // Elements

  }  // end of addSubgroup

 public  void findlCosets(int sgp)    {   // Find left cosets of subgroup sgp

   boolean[] done;
   int sord,NumCosets,current=0;

   done=new boolean[12];
   for (int i=0;i<9;i++)   // Initially nothing done
     done[i]=false;

   sord=sgsize[sgp];  // Order of subgroup
   // By Lagrange the number of cosets is the group order over the subgroup order, e.g. 12/3 gives
   // 4.
   NumCosets=order/sord;    // No. of cosets

   do  {                // While there are cosets to find

     for (int i=0;i<order;i++) {      // Develop current coset

       // Each element i not yet covered starts a new left coset i·H, and all its members are
       // marked done, so later cosets start outside every earlier one.
       if (!done[i]) {               // If element i not used in a previous coset

         for (int j=0;j<sord;j++)        // For element j of subgp sgp

           for (int k=0;k<order;k++)   // For all group elements
             if (subgp[sgp][j]==k) {   // Find k in subgroup element j
               // The k loop only finds k equal to subgroup element j, so the entry is the product
               // i times that element.
               coset[current][j][sgp]=row[i][k];    // Make coset entry
               done[coset[current][j][sgp]]=true;   // Element used
                                                   }
        // current counts cosets found; the do-while test runs only after a full pass over all
        // elements.
        current++;

                               }
        }
     }    while(current < NumCosets);           // Another coset

    }   // findlCosets

   public  void findrCosets(int sgp)    {   // Find right cosets of subgroup sgp

   boolean[] done;
   int sord,NumCosets,current=0;

   done=new boolean[12];
   for (int i=0;i<9;i++)   // Initially nothing done
     done[i]=false;

   sord=sgsize[sgp];  // Order of subgroup
   NumCosets=order/sord;    // No. of cosets

   do  {                // While there are cosets to find

     for (int i=0;i<order;i++) {      // Develop current coset

       if (!done[i]) {               // If element i not used in a previous coset

         for (int j=0;j<sord;j++)        // For element j of subgp sgp

           for (int k=0;k<order;k++)   // For all group elements
             if (subgp[sgp][j]==k) {   // Find k in subgroup element j
               // Here the subgroup element is on the left, giving the right coset H·i.
               cosetr[current][j][sgp]=row[k][i];    // Make coset entry
               done[cosetr[current][j][sgp]]=true;   // Element used
                                                   }
        current++;

                               }
        }
     }    while(current < NumCosets);           // Another coset

    }   // findrCosets

} // end of Class Group
