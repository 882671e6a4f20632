/*
 * Snaps a dragged bend toward an anchor that the shared AnchorInfo derives from the drag's offset
 * relative to the owner's origin. The byte type chooses which axis the AxisSnapper adjusts. bend
 * reports which coordinates of the raw offset differ from that anchor.
 */
package app.diagram;

import java.awt.geom.Point2D;

class AnchorBendHandler extends BendHandler {
  private final AnchorInfo info;
  private final byte type;
  private final AnchorMode owner;

  AnchorBendHandler(AnchorMode owner, double position, AnchorInfo info, byte type) {
    super(position);
    this.owner = owner;
    this.info = info;
    this.type = type;
  }

  /**
   * Always false, so this handler never claims an existing bend as one it snaps to.
   */
  public boolean canBend(final app.geometry.Point e, final app.geometry.Point target, final byte sides) {
    return false;
  }

  public byte bend(final app.geometry.Point e, final Point2D.Double location, final byte sides) {
    final double newX = location.x;
    final double newY = location.y;
    // Offsets are taken from the unsnapped location, so the returned sides rely on the raw drag
    // and not on the snapped result.
    final double offsetX = newX - AnchorMode.getOrigin(owner).x;
    final double offsetY = newY - AnchorMode.getOrigin(owner).y;
    final app.geometry.Point anchor = info.getAnchor(offsetX, offsetY);
    final AxisSnapper snapper = new AxisSnapper(AnchorMode.getOrigin(owner), newX, newY);
    final app.geometry.Point base = info.getBase();
    double anchorOffset;
    // Type 0 snaps y, and type 1 snaps x, each to the anchor minus the base on that axis; any
    // other type leaves the location unchanged.
    switch(type) {
      case(0):
        anchorOffset = anchor.getY();
        anchorOffset -= base.getY();
        location.setLocation(newX, snapper.yAxis.snap(anchorOffset));
        // With the flag set, this second setLocation replaces the first, leaving x snapped and y
        // at newY.
        if (NodeRealizer.flowFlag) {
          anchorOffset = anchor.getX();
          anchorOffset -= base.getX();
          location.setLocation(snapper.xAxis.snap(anchorOffset), newY);
        }
        break;
      case(1):
        anchorOffset = anchor.getX();
        anchorOffset -= base.getX();
        location.setLocation(snapper.xAxis.snap(anchorOffset), newY);
        break;
      default:
    }
    // Each axis whose offset differs from the anchor adds its bit: offset (10,5) with anchor
    // (10,8) differs only in y, giving SIDE_VERTICAL.
    return (offsetX != anchor.getX()
        ? (offsetY != anchor.getY() ? SIDE_BOTH : SIDE_HORIZONTAL)
        : (offsetY != anchor.getY() ? SIDE_VERTICAL : SIDE_NONE));
  }
}
