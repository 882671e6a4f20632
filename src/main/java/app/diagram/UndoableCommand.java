/*
 * Pairs an action with its reversal: undo takes back what execute did.
 */
package app.diagram;

/**
 * A command that can be undone after it was executed.
 */
public interface UndoableCommand {
  void execute();

  void undo();
}
