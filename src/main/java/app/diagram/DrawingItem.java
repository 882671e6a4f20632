/*
 * Item that a DiagramView paints after its nodes, with the view's world transform already applied.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An item that a DiagramView paints over its nodes, in world coordinates.
 */
public interface DrawingItem {
  void draw(Graphics2D g);

  void paint(Graphics2D g);

  Rectangle getBounds();
}
