package app.diagram;

import javax.swing.JComponent;

/**
 * Edits the value of a node in place.
 */
public interface CellEditor extends javax.swing.CellEditor
{
	/**
	 * Returns the component that edits <code>value</code>, set up for the given realizer.
	 */
	public JComponent getNodeCellEditorComponent(DiagramView view, NodeRealizer realizer, Object value, boolean isSelected);
}
