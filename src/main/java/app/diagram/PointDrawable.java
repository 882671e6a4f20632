/*
 * Draws a red circle outline of radius 3 centred on a given point and reports that circle's
 * integer bounding box.
 */
package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * A small marker on a snap target.
 */
class PointDrawable implements Drawable {
  private static final double RADIUS = 3;
  private final Ellipse2D.Double marker;

  PointDrawable(double x, double y) {
    // The ellipse is given by its top-left corner and size, so shifting by RADIUS centres it; for
    // (30, 40) the box spans 27 to 33 in x and 37 to 43 in y.
    marker = new Ellipse2D.Double(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS);
  }

  public void paint(Graphics2D g) {
    g.setColor(Color.RED);
    g.draw(marker);
  }

  public Rectangle getBounds() {
    return marker.getBounds();
  }
}
