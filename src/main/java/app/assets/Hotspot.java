/*
 * Holds one named, indexed key area as a four-cornered shape, tests whether a point falls inside
 * it, and makes scaled copies of it. Instances never change after construction, because scale
 * returns a new object. In containsPoint, corners 1 and 2 form the top edge, 3 and 4 the bottom, 1
 * and 3 the left, and 2 and 4 the right.
 */
package app.assets;

public final class Hotspot 
{
  private int x1, y1, x2, y2, x3, y3, x4, y4;
  private int index;
  private short keyCode;
  private String name;
    
  public Hotspot(String name, int index, short keyCode, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
  {
	this.x1 = x1;
	this.y1 = y1;
	this.x2 = x2;
	this.y2 = y2;
	this.x3 = x3;
	this.y3 = y3;
	this.x4 = x4;
	this.y4 = y4;
	
	this.name = name;	
	this.index = index;
	this.keyCode = keyCode;
  }
    
  /**
   * Finds the left and right edge x at row y and the top and bottom edge y at column x, then
   * checks all four bounds inclusively. An edge with a zero delta uses a fixed coordinate, which
   * avoids dividing by zero. Example: corners (0,0), (10,0), (0,20), (10,20) give left 0, right
   * 10, top 0 and bottom 20, so (5,5) is inside.
   */
  public final boolean containsPoint(int x, int y)
  {
	double left, right, top, bottom;
	double k;
	  	  
	if(x3 - x1 == 0 || y3 - y1 == 0)
	{
	  left = x3;
	}
	  else
	{  
	  k = (double)(y3 - y1) / (double)(x3 - x1);
	  // Solves the line y = k·(x − x1) + y1 for x.
	  left = ((double)(y) - (k * (-1.0) * x1 + y1)) / k;
	}
	  
	if(x4 - x2 == 0 || y4 - y2 == 0)
	{
      right = x4;		
	}
	else
	{  
	  k = (double)(y4 - y2) / (double)(x4 - x2);	  
	  right = (((double)y) - (k * (-1.0) * x2 + y2)) / k;
	}  	  
	  
	if(y2 - y1 == 0 || x2 - x1 == 0)
	{
	  top = y2;
	}
	  else
	{  
	  k = (double)(y2 - y1) / (double)(x2 - x1);
	  top = k * (double)x + (k * (-1.0) * x1 + y1);
	}
      
	if(y4 - y3 == 0 || x4 - x3 == 0)
	{
      bottom = y3;
	}
	  else
	{
	  k = (double)(y4 - y3) / (double)(x4 - x3);
	  bottom = k * (double)x + (k * (-1.0) * x3 + y3);
	}  
	  
	return (x >= left && x <= right && y >= top && y <= bottom);
  }
  
  /**
   * Takes scale as a percent and truncates each corner toward zero. Example: 150 turns x1 = 7 into
   * 10, since 10.5 is truncated.
   */
  public final Hotspot scale(int scale)
  {
	  double f = (double)scale / 100.0;
	  int x1, y1, x2, y2, x3, y3, x4, y4;

	  x1 = (int)(this.x1 * f);
	  y1 = (int)(this.y1 * f);
	  x2 = (int)(this.x2 * f);
	  y2 = (int)(this.y2 * f);
	  x3 = (int)(this.x3 * f);
	  y3 = (int)(this.y3 * f);
	  x4 = (int)(this.x4 * f);
	  y4 = (int)(this.y4 * f);

	  return new Hotspot(this.name, this.index, this.keyCode, x1, y1, x2, y2, x3, y3, x4, y4);
  }

public final int getIndex() {
	return index;
}

public final short getKeyCode() {
	return keyCode;
}

public final String getName() {
	return name;
}

public final int getX3() {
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
