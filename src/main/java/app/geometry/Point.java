/*
 * Holds an immutable x, y pair in world coordinates, readable through the public final fields or
 * the getters.
 */
package app.geometry;

/**
 * An immutable point in world coordinates.
 */
public class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
