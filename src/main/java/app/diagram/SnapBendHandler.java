/*
 * Bend handler that snaps a bend's x coordinate to the owner's reference point and adds the
 * horizontal bit to the incoming sides.
 */
package app.diagram;

import java.awt.geom.Point2D;

class SnapBendHandler extends BendHandler {
  boolean enabled;
  private final SnapController owner;
  
  SnapBendHandler(final SnapController owner, double position, Drawable drawable) {
    super(position, drawable);
    this.owner = owner;
  }
  
  public boolean canBend(final app.geometry.Point e, final app.geometry.Point bend, final byte sides) {
    return enabled
        && bend.x == owner.getReferencePoint().x
        && bend.y != owner.getReferencePoint().y;
  }
  
  public byte bend(final app.geometry.Point e, final Point2D.Double location, final byte sides) {
    // Enabled only when no earlier handler snapped x: sides SIDE_VERTICAL (2) gives enabled true
    // and returns 3, while sides 1 or 3 disables canBend.
    enabled = ((sides & SIDE_HORIZONTAL) == SIDE_NONE);
    location.x = owner.getReferencePoint().x;
    return (byte) (sides | SIDE_HORIZONTAL);
  }
}
