/*
 * Snap controller whose origin is its reference point; each anchor grid adds one handler per axis.
 */
package app.diagram;

import java.awt.geom.Point2D;

/**
 * A SnapController that snaps locations onto anchor grids; offsets are taken from its origin, the
 * reference point.
 */
public class AnchorMode extends SnapController {
  public AnchorMode(double originX, double originY) {
    super(originX, originY);
  }

  static Point2D.Double getOrigin(AnchorMode mode) {
    // Static accessor, so package code can read the reference point without a public method.
    return mode.getReferencePoint();
  }

  /**
   * Adds a handler that snaps y (type 0) and one that snaps x (type 1) at the given position.
   */
  public void addAnchor(AnchorInfo info, double position) {
    // Both handlers share the position and the grid and differ only in the axis type byte.
    add(new AnchorBendHandler(this, position, info, (byte) 0));
    add(new AnchorBendHandler(this, position, info, (byte) 1));
  }
}
