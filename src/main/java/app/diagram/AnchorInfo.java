/*
 * Rounds an offset to the nearest multiple of a grid spacing, and keeps the grid's base point for
 * callers that read it.
 */
package app.diagram;

/**
 * A grid of anchors: a base point and the spacing of the grid.
 */
public class AnchorInfo {
  private final app.geometry.Point base;
  private final double spacing;

  public AnchorInfo(app.geometry.Point base, double spacing) {
    this.base = base;
    this.spacing = spacing;
  }

  /**
   * Returns the grid point nearest to the given offset.
   */
  public app.geometry.Point getAnchor(double dx, double dy) {
    // Example with spacing 10: dx 23 gives 2.3, which rounds to 2, so the result is 20. Math.round
    // rounds halves upward, so dx -25 gives -2 and the result is -20.
    return new app.geometry.Point(Math.round(dx / spacing) * spacing,
        Math.round(dy / spacing) * spacing);
  }

  public app.geometry.Point getBase() {
    return base;
  }
}
