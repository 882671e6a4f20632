/*
 * Bend handler that moves both coordinates of a bend onto one fixed target point and always
 * reports both sides as snapped. It recognises an existing bend only when that bend sits exactly
 * on the target, using exact double equality.
 */
package app.diagram;

import java.awt.geom.Point2D;

/**
 * BendHandler that snaps both coordinates to a single fixed point.
 */
class FixedPointHandler extends BendHandler {
  private final PointSnapController owner;
  private final app.geometry.Point target;

  FixedPointHandler(final PointSnapController owner, final app.geometry.Point target, final PointDrawable drawable) {
    super(1.0d, drawable);
    this.owner = owner;
    this.target = target;
  }
  
  public byte bend(final app.geometry.Point e, final Point2D.Double location, final byte sides) {
    location.x = target.getX();
    location.y = target.getY();
    return (byte) (SIDE_HORIZONTAL | SIDE_VERTICAL);
  }

  public boolean canBend(final app.geometry.Point e, final app.geometry.Point bend, final byte sides) {
    return bend.x == target.getX()
        && bend.y == target.getY();
  }

  PointSnapController getOwner() {
    return owner;
  }
}
