/*
 * Temporary pan mode. A key listener starts it on the trigger key, and while it is active each
 * pointer move shifts the view point so the content follows the pointer. Because key listeners
 * only hear keys while the view has focus, the view's focus request on mouse press is what makes
 * the trigger work.
 */
package app.diagram;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * A mode that runs while its trigger key is held: it becomes the view's mode, with the mode before
 * it as its parent, and moving the mouse pans the view with the pointer. Releasing the key ends
 * it and gives the mouse back to the parent.
 */
public class KeyTriggeredMode extends AbstractEditorBase {
  private final int triggerKeyCode;
  private boolean active;
  private KeyReleaseWatcher keyWatcher;
  // the pointer's last place in the view, where the next move pans from
  private int lastX;
  private int lastY;

  public KeyTriggeredMode(int triggerKeyCode) {
    this.triggerKeyCode = triggerKeyCode;
  }

  static int getTriggerKeyCode(KeyTriggeredMode mode) {
    return mode.triggerKeyCode;
  }

  static void setKeyWatcher(KeyTriggeredMode mode, KeyReleaseWatcher watcher) {
    mode.keyWatcher = watcher;
  }

  /**
   * From now on a press of the trigger key on the view starts this mode.
   */
  public void install(DiagramView view) {
    this.view = view;
    view.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // The active check ignores auto-repeated key presses while the key is held.
        if (!active && e.getKeyCode() == triggerKeyCode) {
          start();
        }
      }
    });
  }

  private void start() {
    final MouseEvent last = view.mouseTracker.lastEvent;
    // Seeding from the last tracked event keeps the first move from jumping the view by the
    // pointer's whole distance from 0,0.
    if (last != null) {
      lastX = last.getX();
      lastY = last.getY();
    }
    active = true;
    // When the view had no mode, parent is null; finish then leaves this mode installed but
    // inactive, and moves only update lastX and lastY.
    parent = view.getMode();
    view.setMode(this);
    // Only one watcher is ever added, however many times the mode starts.
    if (keyWatcher == null) {
      keyWatcher = new KeyReleaseWatcher(this);
      view.addKeyListener(keyWatcher);
    }
  }

  public boolean isActive() {
    return active;
  }

  public void finish() {
    active = false;
    reactivateParent();
  }

  public void mouseMoved(MouseEvent e) {
    if (active) {
      final double zoom = view.getZoom();
      final Point2D viewPoint = view.getViewPoint();
      // Dividing the pixel change by zoom turns it into world units. Example: moving 10 px right
      // at zoom 2 lowers the view point's x by 5, so the content shifts 10 px right along with the
      // pointer.
      view.zoomTo(zoom, new Point2D.Double(viewPoint.getX() - (e.getX() - lastX) / zoom,
          viewPoint.getY() - (e.getY() - lastY) / zoom), false);
    }
    lastX = e.getX();
    lastY = e.getY();
  }

  public void mouseDragged(MouseEvent e) {
    mouseMoved(e);
  }
}
