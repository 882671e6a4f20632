/*
 * A snap controller whose addTarget registers a FixedPointHandler at a point, shown by a
 * PointDrawable marker there.
 */
package app.diagram;

/**
 * A SnapController whose targets are fixed points.
 */
public class PointSnapController extends SnapController {
  public PointSnapController(double x, double y) {
    super(x, y);
  }

  public void addTarget(double x, double y) {
    add(new FixedPointHandler(this, new app.geometry.Point(x, y), new PointDrawable(x, y)));
  }
}
