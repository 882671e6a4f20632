/*
 * Cell editor for nodes backed by DefaultCellEditor's single text field. The same field is
 * returned for every edit.
 */
package app.diagram;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Edits a node's value as a string in a text field; Enter ends the edit.
 */
public class DefaultStringCellEditor extends DefaultCellEditor implements CellEditor
{
	public DefaultStringCellEditor()
	{
		super(new JTextField());
	}
	
	public JComponent getNodeCellEditorComponent(DiagramView view, NodeRealizer realizer, Object value, boolean isSelected)
	{
		// DefaultCellEditor's delegate puts the value's toString into the field, or an empty
		// string for null.
		delegate.setValue(value);
		return editorComponent;
	}
}
