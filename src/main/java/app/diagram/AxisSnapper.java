/*
 * Pairs two independent one-axis snappers, one for x and one for y, both built from the same
 * origin and current point.
 */
package app.diagram;

import java.awt.geom.Point2D;

/**
 * Snaps the current x and y, each on its own axis, to the origin plus an offset.
 */
final class AxisSnapper {
  /** how far a value may lie from its target and still snap */
  static final double SNAP_DISTANCE = 5;
  /**
   * Neither axis depends on the other, so one coordinate can snap while the other stays where it
   * was.
   */
  final Axis xAxis;
  final Axis yAxis;

  AxisSnapper(Point2D.Double origin, double x, double y) {
    this.xAxis = new Axis(origin.x, x);
    this.yAxis = new Axis(origin.y, y);
  }

  static final class Axis {
    private final double origin;
    private final double current;

    Axis(double origin, double current) {
      this.origin = origin;
      this.current = current;
    }

    /**
     * Returns origin plus offset when that lies within SNAP_DISTANCE of the current value, else
     * the current value.
     */
    double snap(double offset) {
      final double target = origin + offset;
      // The bound is inclusive. With origin 100 and current 112, offset 10 gives a target of 110;
      // the gap is 2, so 110 is returned. Offset 0 gives 100; the gap is 12, so 112 stays.
      return Math.abs(target - current) <= SNAP_DISTANCE ? target : current;
    }
  }
}
