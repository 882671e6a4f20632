/*
 * Drawable that paints nothing and has an empty bounds rectangle.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The default handler's drawable; it shows nothing.
 */
class BendDrawable implements Drawable {
  public void paint(Graphics2D g) {
  }

  public Rectangle getBounds() {
    // Zero size at 0,0, so there is no area to repaint for it.
    return new Rectangle();
  }
}
