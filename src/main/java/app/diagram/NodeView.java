/*
 * Minimal node contract: anything that can be selected or deselected.
 */
package app.diagram;

/**
 * A node as commands and handlers see it.
 */
public interface NodeView {
  void setSelected(boolean selected);
}
