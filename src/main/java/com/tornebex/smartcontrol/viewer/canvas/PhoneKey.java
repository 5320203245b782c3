package com.tornebex.smartcontrol.viewer.canvas;

/**
 * <p>A PhoneKey is a single interactive area inside the image of a phone.
 * Four points are used to enclose the area. A checking method is provided
 * to check whether a coordinate pair is inside the area.</p>
 */
public final class PhoneKey
{
    /**
     * left top X
     */
    private int x1;
    /**
     * top left Y
     */
    private int y1;
    /**
     * right top X
     */
    private int x2;
    /**
     * right top Y
     */
    private int y2;
    /**
     * left bottom X
     */
    private int x3;
    /**
     * left bottom Y
     */
    private int y3;
    /**
     * right bottom X
     */
    private int x4;
    /**
     * right bottom Y
     */
    private int y4;
    /**
     * the key's index
     */
    private int index;
    /**
     * the key's type
     */
    private short kind;
    /**
     * the key's label
     */
    private String label;


    /**
     * Creates a new PhoneKey
     * @param label the keys label
     * @param idx the keys index
     * @param kind the key's type
     * @param x1 left top X
     * @param y1 top left Y
     * @param x2 right top X
     * @param y2 right top Y
     * @param x3 left bottom X
     * @param y3 left bottom Y
     * @param x4 right bottom X
     * @param y4 right bottom Y
     */
    public PhoneKey(String label, int idx, short kind,
            int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
    {
        this.x1=x1;
        this.y1=y1;
        this.x2=x2;
        this.y2=y2;
        this.x3=x3;
        this.y3=y3;
        this.x4=x4;
        this.y4=y4;
        this.label=label;
        this.index=idx;
        this.kind=kind;
    }

	/**
	 * @return true, if the given coordinate resides inside the area of 
	 * this key, false otherwise
	 */
    public final boolean contains(int x, int y)
    {
        // xa is the x of the left edge (corner 1 to 3) at height y; e.g. (0,0)-(10,20) with y=10
        // gives m=2, xa=5. A vertical or horizontal edge falls back to x3.
        double xa = x3;
        if ((x3-x1)!=0 && (y3-y1)!=0)
        {
            double m = (y3-y1) / (double)(x3-x1);
            xa = (y - (m*-1.0*x1+y1)) / m;
        }

        // xe is the same for the right edge (corner 2 to 4).
        double xe = x4;
        if ((x4-x2)!=0 && (y4-y2)!=0)
        {
            double m = (y4-y2) / (double)(x4-x2);
            xe = (y - (m*-1.0*x2+y2)) / m;
        }

        // yo is the y of the top edge (corner 1 to 2) at x; a horizontal edge falls back to y2.
        double yo = y2;
        if ((y2-y1)!=0 && (x2-x1)!=0)
        {
            double m = (y2-y1) / (double)(x2-x1);            
            yo = (m*-1.0*x1+y1) + m*x;
        }

        // yu is the y of the bottom edge (corner 3 to 4) at x.
        double yu = y3;
        if ((y4-y3)!=0 && (x4-x3)!=0)
        {
            double m = (y4-y3) / (double)(x4-x3);            
            yu = (m*-1.0*x3+y3) + m*x;
        }
        
        // Edges count as inside. Assumes y grows downward, so the top edge lies above the bottom
        // one.
        return (x>=xa && x<=xe && y>=yo && y<=yu);
    }


	/**
	 * Creates a new PhoneKey by scaling this key's coordinates to the given 
	 * percentual value
	 * @param perc the mapping percentage
	 * @return the scaled PhoneKey
	 */
    public final PhoneKey scale(int perc)
    {
        // Each coordinate is truncated toward zero, e.g. perc 75 turns 13 into 9.75 and then 9.
        // This key is left unchanged.
        double faktor = perc/100.0;
        int x1_ = (int)(x1 * faktor);
        int y1_ = (int)(y1 * faktor);
        int x2_ = (int)(x2 * faktor);
        int y2_ = (int)(y2 * faktor);
        int x3_ = (int)(x3 * faktor);
        int y3_ = (int)(y3 * faktor);
        int x4_ = (int)(x4 * faktor);
        int y4_ = (int)(y4 * faktor);

        return new PhoneKey(label, index, kind, x1_, y1_, x2_, y2_, x3_, y3_, x4_, y4_);
    }

    public final int getIndex()
    {
        return index;
    }

    public final short getKind()
    {
        return kind;
    }

    public final String getLabel()
    {
        return label;
    }

    public final int getX3()
    {
        return x3;
    }

    public final int getX4()
    {
        return x4;
    }

    public final int getX1()
    {
        return x1;
    }

    public final int getX2()
    {
        return x2;
    }

    public final int getY3()
    {
        return y3;
    }

    public final int getY4()
    {
        return y4;
    }

    public final int getY1()
    {
        return y1;
    }

    public final int getY2()
    {
        return y2;
    }

}
