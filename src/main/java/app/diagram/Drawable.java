/*
 * Contract for a mark that paints itself and reports the area it covers.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something drawn in world coordinates, such as the mark of a bend handler.
 */
public interface Drawable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
