package app.diagram;

import java.applet.Applet;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;

import e.graph.Node;
import e.graph.NodeMap;
import e.graph.UserDataMap;
import e.util.ModelFactory;

/**
 * An in-place editor for editing e.g. node names.
 * <br/>
 * Editing can be initiated by double clicking on a node, provided a suitable
 * <code>CellEditor</code> instance has been registered for that node. The
 * default implementation recognizes a double click and calls
 * {@link #editNode(Node,EventObject)} with the node currently hit by the
 * mouse as argument. If the node is editable, the editor component is
 * installed in the overlay of the view and mouse events are forwarded to it
 * while editing.
 */
public class NodeCellEditor extends AbstractEditorBase
{
	private final NodeMap editorMap;
	private final UserDataMap userDataMap;
	// the currently active cell editor
	private CellEditor activeEditor;
	// the realizer representing the node being edited
	private NodeRealizer editingRealizer;
	// the editor component
	private JComponent editorComponent;
	
	// listens on the editor component for cancellation or end-of-edit
	private final CellEditorListener editorListener = new EditorListener(this);
	private EditorMouseDelegate mouseDelegate;
	private EditorOverlay editorOverlay;
	private PropertyChangeListener focusListener;
	
	/**
	 * Creates a node cell editor with the given configuration parameters.
	 * <p>
	 * The editor map created from <code>defaultStringCellEditor</code>
	 * establishes a mapping from each node to its editor, and must return
	 * instances of {@link CellEditor}, or <i>null</i>. If a cell editor has been
	 * assigned to a certain node, it can be edited by double clicking on the
	 * node, as indicated earlier.
	 * </p>
	 * <p>
	 * In contrast, the method
	 * {@link #setUserObject(Node,Object) setUserObject(Node,Object)} and the
	 * <code>userDataMap</code> establish a generic mapping from nodes to objects. These
	 * objects are fed into the editor and also can be retrieved with
	 * {@link #getUserObject(Node) getUserObject(Node)}. The contents of the user
	 * object map are not further specified by {@link NodeCellEditor NodeCellEditor}.
	 * </p>
	 * 
	 * @param defaultStringCellEditor
	 *        the cell editor from which the node editor mapping is created
	 * @param userDataMap
	 *        the underlying node user object mapping
	 */
	public NodeCellEditor(final CellEditor defaultStringCellEditor, UserDataMap userDataMap)
	{
		this(ModelFactory.createNodeMap(defaultStringCellEditor), userDataMap);
	}
	
	public NodeCellEditor(NodeMap editorMap, UserDataMap userDataMap)
	{
		super();
		this.editorMap = editorMap;
		this.userDataMap = userDataMap;
	}
	
	//
	// abstraction of the actual node editing
	//
	/**
	 * This method returns the <code>CellEditor</code> registered for the given
	 * <code>Node</code> and starts cell editing for that editor, if applicable.
	 * 
	 * @param node
	 *        the node to edit
	 * @param event
	 *        a <code>java.util.EventObject</code> that triggered this editing
	 *        request
	 * @return <code>false</code> if
	 *         <ul>
	 *         <li>cell editing could not be started because an active cell
	 *         editor refused to stop</li>
	 *         <li>the given <code>node</code> is not editable</li>
	 *         <li>a suitable <code>CellEditor</code> for the given
	 *         <code>node</code> is not found</li>
	 *         <li>the suitable editor decided not to accept the given
	 *         <code>event</code> as an event that would initiate editing</li>
	 *         </ul>
	 *         else <code>true</code>
	 */
	public boolean editNode(Node node, final EventObject event)
	{
		// Editability is checked first, so a non-editable node never ends a running edit; an
		// active editor that refuses to stop keeps running.
		if(!isNodeEditable(node) || (isCellEditing() && !stopCellEditing()))
			return false;
		
		NodeRealizer r = getRealizers().getRealizer(node);
		CellEditor ce = getNodeCellEditor(node);
		// A null event skips isCellEditable, so programmatic calls start editing whenever an
		// editor exists.
		if(ce == null || (event != null && !ce.isCellEditable(event)))
				return false;
		
		startCellEditing(r, ce);
		
		// The triggering click is passed on only if startCellEditing actually installed an editor.
		if(event instanceof MouseEvent && ((MouseEvent) event).getID() == MouseEvent.MOUSE_CLICKED && mouseDelegate != null && isCellEditing())
		{
			mouseDelegate.mouseClicked((MouseEvent) event);
		}
		
		return true;
	}
	
	/**
	 * Determines whether the given <code>node</code> is editable using this
	 * editor. The default implementation returns <code>true</code> if and only if
	 * {@link #getNodeCellEditor(Node)} returns a suitable
	 * <code>CellEditor</code>.
	 * 
	 * @param node
	 *        the node in question
	 * @return <code>true</code> if and only if the <code>node</code> is editable
	 */
	public boolean isNodeEditable(Node node)
	{
		return getNodeCellEditor(node) != null;
	}
	
	/**
	 * Starts editing if the event asks for it, otherwise ends editing when the
	 * focus left the editor or another location was pressed.
	 * 
	 * @see #shouldStartCellEditing(MouseEvent)
	 */
	private void processMouseEvent(MouseEvent e)
	{
		// With NodeRealizer.DEBUG false, an event that started editing is not also run through the
		// focus checks below.
		final boolean notDebug=!NodeRealizer.DEBUG;
		
		if(!isCellEditing())
		{
			if(!shouldStartCellEditing(e))
				return;
			EditorHit eh = hitTest(e);
			if(eh.getNode() == null)
				return;
			
			editNode(eh.getNode(), e);
			
			if(notDebug)
				return;
		}
		
		// check for focus loss
		Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		cancelIfFocusLeft(c);
		if(!isCellEditing())
			return;
		
		if(e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			EditorHit eh = hitTest(e);
			Node n = eh.getNode();
			// A press on another node or on empty space ends the edit: commit first, cancel if the
			// editor refuses.
			if(n == null || n != editingRealizer.getNode())
			{
				if(!stopCellEditing())
					cancelCellEditing();
			}
		}
	}
	
	/**
	 * Returns the object that is associated with the given <code>node</code>
	 * in the user object map.
	 * 
	 * @param node
	 *        the node to query
	 * @return the object that is associated with the <code>node</code>
	 */
	public Object getUserObject(Node node)
	{
		return userDataMap.get(node);
	}
	
	/**
	 * Sets the value that should be displayed at the given <code>node</code>.
	 * 
	 * @param node
	 *        the node to edit
	 * @param userObject
	 *        the new object value for the <code>node</code>
	 */
	public void setUserObject(Node node, Object userObject)
	{
		userDataMap.set(node, userObject);
	}
	
	/**
	 * Called for mouse events while no editing is in progress to determine if
	 * in-place editing should start.
	 * 
	 * @param e
	 *        the <code>java.awt.event.MouseEvent</code> to test
	 * @return <code>true</code> if the given event should
	 *         start in-place editing
	 */
	protected boolean shouldStartCellEditing(MouseEvent e)
	{
		// Only a double click starts editing.
		return e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2;
	}
	
	/**
	 * Returns the <code>CellEditor</code> that is associated with the given
	 * <code>node</code>.
	 * <p>
	 * The default implementation looks the editor up in the
	 * <code>CellEditor</code>-{@link NodeMap} provided in the constructor of
	 * this class.
	 * </p>
	 * 
	 * @param node
	 *        the node to edit
	 * @return a suitable <code>CellEditor</code> or null if none can be found
	 */
	public CellEditor getNodeCellEditor(final Node node)
	{
		Object value;
		
		// A null editorMap, or a value that is not a CellEditor, means no editor.
		value = editorMap != null ? editorMap.get(node) : null;
		
		// pickup the CellEditor provided by the NodeMap
		if(value instanceof CellEditor)
			return (CellEditor) value;
		
		// no suitable editor found
		return null;
	}
	
	/**
	 * Returns whether this editor is currently active.
	 * 
	 * @return <code>true</code> is this editor is currently in cell editing mode
	 */
	public boolean isCellEditing()
	{
		return activeEditor != null;
	}
	
	/**
	 * Starts the cell editor.
	 */
	public void startCellEditing(final NodeRealizer r, final CellEditor ce)
	{
		// The old editor only becomes inactive through cellEditingStopped or cellEditingCanceled;
		// if neither has run by now, the new editor is not started.
		if(isCellEditing() && !stopCellEditing())
			cancelCellEditing();
		
		if(isCellEditing())
			return;
		
		// These fields must be set before installEditor, since the mouse and focus handlers read
		// them.
		activeEditor = ce;
		editingRealizer = r;
		ce.addCellEditorListener(editorListener);
		installEditor(ce.getNodeCellEditorComponent(view, r, getUserObject(r.getNode()), r.isSelected()), r);
	}
	
	/**
	 * Returns the <code>CellEditor</code> currently used for in-place editing or
	 * null if no editor is active.
	 * 
	 * @return the currently active <code>CellEditor</code>
	 * @see #isCellEditing()
	 */
	public CellEditor getEditor()
	{
		return activeEditor;
	}
	
	/**
	 * Returns the <code>Node</code> that is currently being edited or null if no
	 * Node is being edited.
	 * 
	 * @return the current <code>Node</code> being edited or <code>null</code>
	 */
	public Node getEditingNode()
	{
		return (editingRealizer != null) ? editingRealizer.getNode() : null;
	}
	
	/**
	 * Cancels editing.
	 */
	public void cancelCellEditing()
	{
		// Only notifies the editor; local state is cleared in cellEditingCanceled.
		if(activeEditor != null)
			activeEditor.cancelCellEditing();
	}
	
	/**
	 * Tells the editor to stop editing and accept any partial edit value as the
	 * value of the editor.
	 */
	public boolean stopCellEditing()
	{
		if(activeEditor != null)
			return activeEditor.stopCellEditing();
		// With no active editor, callers may proceed.
		return true;
	}
	
	protected void cellEditingCanceled()
	{
		if(activeEditor != null)
		{
			activeEditor.removeCellEditorListener(editorListener);
			removeEditor();
			activeEditor = null;
			editingRealizer = null;
			
			reactivateParent();
		}
	}
	
	protected void cellEditingStopped()
	{
		if(activeEditor != null)
		{
			// The value is stored before teardown.
			setUserObject(editingRealizer.getNode(), activeEditor.getCellEditorValue());
			activeEditor.removeCellEditorListener(editorListener);
			removeEditor();
			activeEditor = null;
			editingRealizer = null;
			
			reactivateParent();
		}
	}
	
	public void mouseMoved(MouseEvent e)
	{
		if(mouseDelegate != null)
		{
			mouseDelegate.mouseMoved(e);
		}
	}
	
	/**
	 * Only presses count; a press outside the edited node commits, or cancels if the commit is
	 * refused.
	 */
	private void checkFocusLoss(MouseEvent e)
	{
		if(e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			EditorHit eh = hitTest(e);
			Node n = eh.getNode();
			if(n == null || n != getEditingNode())
			{
				if(!stopCellEditing())
					cancelCellEditing();
			}
		}
	}

	/**
	 * While an editor is installed the delegate gets the event, then the focus check runs;
	 * processMouseEvent sees it only when no delegate exists (with DEBUG false).
	 */
	public void mouseReleased(MouseEvent e)
	{
		final boolean notDebug=!NodeRealizer.DEBUG;

		if(mouseDelegate != null)
		{
			mouseDelegate.mouseReleased(e);
			
			checkFocusLoss(e);
			if(notDebug)
				return;
		}
		processMouseEvent(e);
	}

	public void mouseDragged(MouseEvent e)
	{
		final boolean notDebug=!NodeRealizer.DEBUG;
		
		if(mouseDelegate != null)
		{
			mouseDelegate.mouseDragged(e);
			
			checkFocusLoss(e);
			if(notDebug)
				return;
		}
		processMouseEvent(e);
	}
	
	public void mousePressed(MouseEvent e)
	{
		final boolean notDebug=!NodeRealizer.DEBUG;
		
		if(mouseDelegate != null)
		{
			mouseDelegate.mousePressed(e);
			
			checkFocusLoss(e);
			if(notDebug)
				return;
		}
		processMouseEvent(e);
	}
	
	public void mouseClicked(MouseEvent e)
	{
		final boolean notDebug=!NodeRealizer.DEBUG;
		
		if(mouseDelegate != null)
		{
			mouseDelegate.mouseClicked(e);
			
			checkFocusLoss(e);
			if(notDebug)
				return;
		}
		processMouseEvent(e);
	}
	
	protected void installEditor(final JComponent ec, NodeRealizer r)
	{
		editorComponent = ec;
		
		// the editor component is added to the overlay of the view; its next
		// focusable component is the canvas unless already set
		if(editorComponent.getNextFocusableComponent() == null)
			editorComponent.setNextFocusableComponent(view.getCanvasComponent());
		view.getOverlayPane().add(editorComponent);
		
		mouseDelegate=new EditorMouseDelegate();
		
		installMouseDelegate(mouseDelegate, null, null, null);
		
		{
			
			AffineTransform at;
			// translate the contents of the editor to the location of the realizer
			at=AffineTransform.getTranslateInstance(r.getX(), r.getY());
			mouseDelegate.attach(editorComponent, at);
			
			editorOverlay=new EditorOverlay(view, editorComponent, at);
			view.addOverlay(editorOverlay);
		}
		
		editorComponent.setBounds(0, 0, (int) r.getWidth(), (int) r.getHeight());
		
		editorComponent.validate();
		
		editorComponent.requestFocusInWindow();
		editorComponent.repaint();
		
		// Registered only once per installation and removed in removeEditor.
		if(focusListener == null)
		{
			KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			focusListener = new FocusListener(this, kfm);
			kfm.addPropertyChangeListener("permanentFocusOwner", focusListener);
		}
	}
	
	protected void removeEditor()
	{
		if(focusListener != null)
		{
			// The property name must match the one used when the listener was added.
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", focusListener);
			focusListener = null;
		}
		
		if(editorComponent != null)
		{
			// The delegate reactivates the parent before the component leaves the overlay.
			mouseDelegate.reactivateParent();
			
			view.getOverlayPane().remove(editorComponent);
			
			view.removeOverlay(editorOverlay);
			view.getCanvasComponent().repaint();
			
			mouseDelegate=null;
		}
		
		editorComponent=null;
	}
	
	/**
	 * A null component leaves editing untouched.
	 */
	void cancelIfFocusLeft(Component nextFocusedComponent)
	{
		final boolean notDebug=!NodeRealizer.DEBUG;
		
		if(!isCellEditing())
			return;
		
		for(Component c=nextFocusedComponent; c != null; c=c.getParent())
		{
			// Focus is still inside the overlay, so editing continues.
			if(c == view.getOverlayPane())
				return;
			
			if(c instanceof Window || (c instanceof Applet && c.getParent() == null))
			{
				// Focus moved to a different top-level window, so editing continues; in the view's
				// own window a stop is attempted and a refused stop leads to a cancel.
				if(c != SwingUtilities.getRoot(view) || stopCellEditing())
				{
					return;
				}
				
				cancelCellEditing();
				if(notDebug)
					return;
			}
			
			// With NodeRealizer.DEBUG false the walk continues up the parents; when it is set only
			// the focused component itself is examined.
			if(!notDebug)
				break;
		}
	}
}
