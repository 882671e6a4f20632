/*
 * Leaves locations alone and claims no bends: bend hands back the incoming sides unchanged, and
 * canBend always answers false.
 */
package app.diagram;

import java.awt.geom.Point2D;

/**
 * Leaves every location where it is and never matches a bend.
 */
class PlainBendHandler extends BendHandler {
  PlainBendHandler(double position, Drawable drawable) {
    super(position, drawable);
  }

  public byte bend(app.geometry.Point e, Point2D.Double location, byte sides) {
    return sides;
  }

  public boolean canBend(app.geometry.Point e, app.geometry.Point bend, byte sides) {
    return false;
  }
}
