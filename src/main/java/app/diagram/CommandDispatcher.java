/*
 * Builds select or deselect commands for one node from action events, runs them, and keeps them on
 * a stack so undo reverses the most recent first.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * Turns actions into commands on one node, runs them and undoes them in reverse order.
 */
public class CommandDispatcher {
  private final NodeView node;
  private final List history = new ArrayList();

  public CommandDispatcher(NodeView node) {
    this.node = node;
  }

  /**
   * Returns an action named cmd; "Select" selects the node, any other name deselects it.
   */
  public Action createAction(String cmd) {
    return new DelegatingAction(this, cmd);
  }

  UndoableCommand toCommand(ActionEvent e) {
    // The match is exact and case-sensitive; a null or any other action command builds a deselect
    // command.
    return new ToggleCommand(node, "Select".equals(e.getActionCommand()));
  }

  /**
   * Runs the command and records it for undo.
   */
  public void execute(UndoableCommand command) {
    command.execute();
    // The command is recorded only after execute returns, so a command that throws is never
    // undone.
    history.add(command);
  }

  /**
   * Undoes the last recorded command; does nothing when there is none.
   */
  public void undo() {
    if (!history.isEmpty()) {
      ((UndoableCommand) history.remove(history.size() - 1)).undo();
    }
  }
}
