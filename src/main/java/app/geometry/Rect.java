/*
 * An immutable rectangle given by its top-left corner and size, with a containment test that
 * either counts the border as inside or leaves it out.
 */
package app.geometry;

/**
 * An immutable axis-parallel rectangle in world coordinates.
 */
public class Rect
{
	public final double x;
	public final double y;
	public final double width;
	public final double height;
	
	public Rect(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * With <code>closed</code> set, points on the border count as inside.
	 */
	public boolean contains(double x, double y, boolean closed)
	{
		// For Rect(0, 0, 10, 10), the point (10, 5) is inside when closed but outside when open.
		// With a zero width only the edge line counts, and only when closed.
		if(closed)
			return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
		return x > this.x && x < this.x + width && y > this.y && y < this.y + height;
	}
}
