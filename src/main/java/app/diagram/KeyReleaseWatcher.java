/*
 * Key listener that ends a key-triggered mode when its trigger key is released and then removes
 * itself from the view.
 */
package app.diagram;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyReleaseWatcher implements KeyListener {
  private final KeyTriggeredMode trigger;
  
  KeyReleaseWatcher(KeyTriggeredMode trigger) {
    this.trigger = trigger;
  }
  
  public void keyTyped(KeyEvent e) {
    // ignore
  }
  
  public void keyPressed(KeyEvent e) {
    // ignore
  }
  
  public void keyReleased(KeyEvent e) {
    if (trigger.isActive()
        && e.getKeyCode() == KeyTriggeredMode.getTriggerKeyCode(trigger)) {
      trigger.finish();
    }
    // Unregisters whenever the mode is no longer active, including when another key's release
    // arrives after the mode has ended.
    if (!trigger.isActive()) {
      trigger.view.removeKeyListener(this);
      KeyTriggeredMode.setKeyWatcher(trigger, null);
    }
  }
}
