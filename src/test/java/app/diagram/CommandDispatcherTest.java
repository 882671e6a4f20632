/*
 * Checks that CommandDispatcher's Select and Deselect actions, fired through buttons, change a
 * realizer's selection and that undo reverses the last of them.
 */
package app.diagram;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

public class CommandDispatcherTest {
  @Test
  public void selectAndDeselectActionsAreUndoable() {
    NodeRealizer realizer = new NodeRealizer(0, 0, 10, 10, "node");
    CommandDispatcher dispatcher = new CommandDispatcher(realizer);
    JButton select = new JButton(dispatcher.createAction("Select"));
    JButton deselect = new JButton(dispatcher.createAction("Deselect"));
    // Undo with nothing done yet must not throw and leaves the node unselected.
    dispatcher.undo();
    assertFalse(realizer.isSelected());

    select.doClick(0);
    assertTrue(realizer.isSelected());
    deselect.doClick(0);
    assertFalse(realizer.isSelected());
    select.doClick(0);
    // Undoing the last Select brings back the deselected state that it replaced.
    dispatcher.undo();
    assertFalse(realizer.isSelected());
  }
}
