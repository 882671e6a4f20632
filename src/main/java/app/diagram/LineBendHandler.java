/*
 * Bend handler fixed to one line. It forces one coordinate of a location onto the anchor and marks
 * that side as used.
 */
package app.diagram;

import java.awt.geom.Point2D;

/**
 * Snaps a location onto a line: x onto the anchor when hor is set, else y.
 */
class LineBendHandler extends BendHandler {
  private final boolean hor;
  private final double anchor;

  LineBendHandler(double position, Drawable drawable, boolean hor, double anchor, Object context) {
    super(position, drawable, context);
    this.hor = hor;
    this.anchor = anchor;
  }

  public byte bend(app.geometry.Point e, Point2D.Double location, byte sides) {
    if (hor) {
      // Example: with hor set and an anchor of 40, location.x becomes 40 and SIDE_HORIZONTAL is
      // added to sides; the y coordinate is left alone.
      location.x = anchor;
      return (byte) (sides | SIDE_HORIZONTAL);
    }
    location.y = anchor;
    return (byte) (sides | SIDE_VERTICAL);
  }

  public boolean canBend(app.geometry.Point e, app.geometry.Point bend, byte sides) {
    // Exact double comparison, so a bend only a tiny fraction off the anchor does not count.
    return (hor ? bend.x : bend.y) == anchor;
  }
}
