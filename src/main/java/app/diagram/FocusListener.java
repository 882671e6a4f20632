/*
 * Property listener that reports the current permanent focus owner to a NodeCellEditor after every
 * change it hears.
 */
package app.diagram;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.awt.KeyboardFocusManager;

/**
 * Hands each new permanent focus owner to a NodeCellEditor, which ends editing when the focus left
 * its editor.
 */
final class FocusListener implements PropertyChangeListener
{
	private final NodeCellEditor owner;
	private final KeyboardFocusManager focusManager;
	
	FocusListener(NodeCellEditor owner, KeyboardFocusManager focusManager)
	{
		this.owner = owner;
		this.focusManager = focusManager;
	}
	
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Asks the focus manager rather than reading the event, so the value is the owner at this
		// moment. It may be null when focus is outside the application.
		owner.cancelIfFocusLeft(focusManager.getPermanentFocusOwner());
	}
}
