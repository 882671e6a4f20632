/*
 * Lets a Drawable act as a DrawingItem: draw and paint both call the drawable's paint, and bounds
 * come directly from it.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DrawableAdapter implements DrawingItem {

  private final Drawable drawable;
  
  DrawableAdapter(Drawable drawable) {
    this.drawable = drawable;
  }
  
  public void draw(Graphics2D g) {
    drawable.paint(g);
  }

  public void paint(Graphics2D g) {
    drawable.paint(g);
  }

  public Rectangle getBounds() {
    return drawable.getBounds();
  }

}
