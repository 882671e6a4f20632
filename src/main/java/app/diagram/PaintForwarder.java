/*
 * Item painter whose two methods pass their arguments through unchanged to the owning
 * GraphPainter.
 */
package app.diagram;

import java.awt.Graphics2D;

/**
 * Forwards painting calls to its GraphPainter.
 * @see ItemPainter
 */
final class PaintForwarder implements ItemPainter {
  private final GraphPainter owner;

  /**
   * The constructor is private, so only code inside this class can create instances.
   */
  private PaintForwarder(GraphPainter owner) {
    this.owner = owner;
  }

  public void paintNode(Graphics2D gfx, int plus, NodeView node) {
    owner.paintNode(gfx, plus, node);
  }

  public void paintItem(Graphics2D gfx, int plus, NodeRealizer item) {
    owner.paintItem(gfx, plus, item);
  }

}
