package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.geometry.Rect;

/**
 * Paints node realizers in world coordinates: a filled box, a border that is thicker and coloured
 * while the node is selected, and the label's text.
 */
class GraphPainter {
  static final Color FILL = new Color(0xFFF2CC);
  static final Color SELECTED = new Color(0xE0600A);

  /**
   * Only NodeRealizer views are painted; any other NodeView is skipped.
   */
  void paintNode(Graphics2D gfx, int plus, NodeView node) {
    if (node instanceof NodeRealizer) {
      paintItem(gfx, plus, (NodeRealizer) node);
    }
  }

  /**
   * Paints in a fixed order of fill, border, then text, so the border and label stay visible over
   * the fill.
   */
  void paintItem(Graphics2D gfx, int plus, NodeRealizer item) {
    Rectangle2D box = new Rectangle2D.Double(item.getX(), item.getY(), item.getWidth(),
        item.getHeight());
    gfx.setColor(FILL);
    gfx.fill(box);
    gfx.setColor(item.isSelected() ? SELECTED : Color.BLACK);
    // Leaves the chosen stroke set on the Graphics, so later drawing on it uses this stroke too.
    gfx.setStroke(new BasicStroke(item.isSelected() ? 3f : 1f));
    gfx.draw(box);
    TextLabel label = item.getLabel();
    Rect geometry = label.getGeometry();
    gfx.setColor(Color.BLACK);
    gfx.setFont(TextLabel.FONT);
    // drawString takes a baseline, so the font ascent is added to move the text's top to the label
    // geometry's y.
    gfx.drawString(label.getText(), (float) geometry.x,
        (float) geometry.y + gfx.getFontMetrics().getAscent());
  }
}
