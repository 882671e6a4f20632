/*
 * Paints views into an offscreen image to check the node fill and the selection colour. Checks how
 * TextLabel.mode widens a label to its owner's size. Checks that clicking the part of a label that
 * sticks out of a small node still hits that node.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.geometry.Rect;

public class DiagramViewTest {
  private static BufferedImage paint(DiagramView view) {
    // The image matches the 200x100 view size, so every pixel the view paints is captured.
    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    view.paint(image.getGraphics());
    return image;
  }

  @Test
  public void viewPaintsNodesAndShowsSelection() {
    Diagram diagram = new Diagram();
    NodeRealizer realizer = new NodeRealizer(20, 20, 100, 40, "a");
    diagram.add(realizer);
    DiagramView view = new DiagramView(diagram);
    view.setSize(200, 100);
    BufferedImage image = paint(view);
    // (25, 25) lies inside the node at (20, 20) and shows the fill. (19, 40) lies one pixel left
    // of the node and stays white until selection paints there.
    assertEquals(GraphPainter.FILL.getRGB(), image.getRGB(25, 25));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(19, 40));
    realizer.setSelected(true);
    assertEquals(GraphPainter.SELECTED.getRGB(), paint(view).getRGB(19, 40));
  }

  @Test
  public void labelModeDecidesWhichOwnerSidesEnlargeTheText() {
    TextLabel label = new NodeRealizer(0, 0, 300, 100, "ab").getLabel();
    Rect text = label.getGeometry();
    // The text "ab" must be smaller than the 300x100 owner in both directions, or the mode checks
    // below could not tell the sizes apart.
    assertTrue(text.width < 300 && text.height < 100);
    // Expected size per mode: 0 keeps the text size, 1 takes the owner's width, 2 its height, 3
    // both. 4 is none of the documented values and keeps the text size.
    double[][] sizes = {{text.width, text.height}, {300, text.height}, {text.width, 100},
        {300, 100}, {text.width, text.height}};
    for (int mode = 0; mode < sizes.length; mode++) {
      label.mode = mode;
      // Setting the mode field does not mark the size as stale, so the flag is set by hand to
      // force a new measurement.
      label.sizeUpdateNeeded = true;
      Rect geometry = label.getGeometry();
      assertEquals("mode " + mode, sizes[mode][0], geometry.width, 0);
      assertEquals("mode " + mode, sizes[mode][1], geometry.height, 0);
    }

    // Without an owner even mode 3 has no width to take, so the text's own width comes back.
    TextLabel withoutOwner = new TextLabel(null, "ab");
    withoutOwner.mode = 3;
    assertEquals(text.width, withoutOwner.getGeometry().width, 0);
  }

  @Test
  public void labelStickingOutOfItsNodeHitsTheNode() {
    Diagram diagram = new Diagram();
    NodeRealizer realizer = new NodeRealizer(100, 100, 20, 20, "a label wider than its node");
    diagram.add(realizer);
    DiagramView view = new DiagramView(diagram);
    NodeCellEditor mode = new NodeCellEditor(new DefaultStringCellEditor(), diagram);
    view.setMode(mode);
    // Two pixels inside the label's left edge is still left of the node's x of 100, so only the
    // label can account for the hit.
    int x = (int) realizer.getLabel().getGeometry().x + 2;
    assertTrue(x < 100);
    assertSame(realizer.getNode(), mode.hitTest(click(view, x, 110)).getNode());
    // y = 125 is below the 20-high node and, as the null shows, below its label too, so nothing is
    // hit.
    assertNull(mode.hitTest(click(view, x, 125)).getNode());
  }

  static MouseEvent click(DiagramView view, int x, int y) {
    // A single BUTTON1 click with no modifiers, at view coordinates.
    return new MouseEvent(view, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
  }
}
