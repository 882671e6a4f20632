/*
 * Contract for painting nodes onto a world-transformed Graphics.
 */
package app.diagram;

import java.awt.Graphics2D;

/**
 * Paints nodes in world coordinates.
 */
interface ItemPainter {
  void paintNode(Graphics2D gfx, int plus, NodeView node);

  void paintItem(Graphics2D gfx, int plus, NodeRealizer item);
}
