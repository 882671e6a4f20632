/*
 * Checks the pan mode. Holding space switches the view to a mode that pans with the mouse.
 * Releasing space restores the previous mode, and releasing any other key changes nothing.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import org.junit.Test;

public class KeyTriggeredModeTest {
  private final Diagram diagram = new Diagram();
  private final DiagramView view = new DiagramView(diagram);
  private final NodeCellEditor editor = new NodeCellEditor(new DefaultStringCellEditor(), diagram);
  private final KeyTriggeredMode pan = new KeyTriggeredMode(KeyEvent.VK_SPACE);

  public KeyTriggeredModeTest() {
    diagram.add(new NodeRealizer(0, 0, 100, 40, "node"));
    view.setSize(400, 300);
    view.setMode(editor);
    pan.install(view);
  }

  /**
   * Key events are handed directly to every key listener instead of going through dispatchEvent,
   * so keyboard focus plays no part.
   */
  private void key(int id, int code) {
    KeyEvent e = new KeyEvent(view, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener listener : view.getKeyListeners()) {
      if (id == KeyEvent.KEY_PRESSED) {
        listener.keyPressed(e);
      } else {
        listener.keyReleased(e);
      }
    }
  }

  private void mouse(int id, int x, int y, int clicks) {
    view.dispatchEvent(new MouseEvent(view, id, 0, 0, x, y, clicks, false, MouseEvent.BUTTON1));
  }

  @Test
  public void holdingTheKeyPansAndReleasingItGivesTheMouseBack() {
    // Where the mouse was before the key press is the point that panning measures from.
    mouse(MouseEvent.MOUSE_MOVED, 100, 100, 0);
    key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
    assertTrue(pan.isActive());
    assertSame(pan, view.getMode());
    mouse(MouseEvent.MOUSE_MOVED, 130, 110, 0);
    // Moving 30 right and 10 down from (100, 100) shifts the view point by the opposite amounts,
    // to (-30, -10).
    assertEquals(new Point2D.Double(-30, -10), view.getViewPoint());

    key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
    assertFalse(pan.isActive());
    assertSame(editor, view.getMode());
    // Exactly one key listener must be left after the release, so repeated presses cannot pile
    // listeners up.
    assertEquals(1, view.getKeyListeners().length);
    // A double-click at (80, 30), inside the 100x40 node, shows that the editor gets mouse events
    // again.
    mouse(MouseEvent.MOUSE_CLICKED, 80, 30, 2);
    assertTrue(editor.isCellEditing());
  }

  @Test
  public void releasingAnotherKeyDoesNotEndTheMode() {
    key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
    key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
    assertTrue(pan.isActive());
    assertSame(pan, view.getMode());
  }
}
