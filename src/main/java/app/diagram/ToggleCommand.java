package app.diagram;

/**
 * Command that sets a flag on a node; undoing it clears the flag.
 */
final class ToggleCommand implements UndoableCommand {
  private final NodeView target;
  private final boolean value;
  
  /**
   * value is what execute applies. undo does not read it.
   */
  ToggleCommand(NodeView target, boolean value) {
    this.target = target;
    this.value = value;
  }
  
  public void undo() {
    target.setSelected(false);
  }

  public void execute() {
    target.setSelected(value);
  }
}
