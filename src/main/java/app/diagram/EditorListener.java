/*
 * Forwards a Swing cell editor's stop and cancel events to the NodeCellEditor that owns it.
 */
package app.diagram;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Tells a NodeCellEditor that its active cell editor stopped or canceled.
 */
final class EditorListener implements CellEditorListener
{
	private final NodeCellEditor owner;
	
	EditorListener(NodeCellEditor owner)
	{
		this.owner = owner;
	}
	
	public void editingStopped(ChangeEvent e)
	{
		owner.cellEditingStopped();
	}
	
	public void editingCanceled(ChangeEvent e)
	{
		owner.cellEditingCanceled();
	}
}
