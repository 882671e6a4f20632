/*
 * Base for the mouse modes of a DiagramView. A mode finds the topmost node under the pointer with
 * hitTest, can replay a gesture's events into a helper mode, and gives the mouse back through
 * reactivateParent. The view field is filled by DiagramView.setMode or installMouseDelegate and
 * must be set before hitTest or reactivateParent runs.
 */
package app.diagram;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.event.MouseInputAdapter;

/**
 * A mode of a DiagramView: while it is the view's mode it gets the view's mouse events. A mode
 * that replaced another has that one as its parent and gives the mouse back to it.
 */
public abstract class AbstractEditorBase extends MouseInputAdapter
{
	protected DiagramView view;
	AbstractEditorBase parent;
	
	/**
	 * Finds the topmost node whose realizer contains the event's point.
	 */
	protected EditorHit hitTest(MouseEvent e)
	{
		Point2D p = view.toWorld(e.getX(), e.getY());
		List realizers = getRealizers().getNodeRealizers();
		// Walks from the end because the list is in painting order, so the first match is the node
		// drawn on top where boxes overlap.
		for(int i = realizers.size() - 1; i >= 0; i--)
		{
			NodeRealizer r = (NodeRealizer) realizers.get(i);
			if(r.contains(p.getX(), p.getY()))
				return new EditorHit(r.getNode());
		}
		// A miss still returns a hit object whose node is null, so callers never get null here.
		return new EditorHit(null);
	}
	
	protected Diagram getRealizers()
	{
		return view.getDiagram();
	}
	
	/**
	 * Hands the given delegate this view and this mode as its parent, then passes each given event
	 * on to it.
	 */
	protected void installMouseDelegate(AbstractEditorBase delegate, MouseEvent pressed, MouseEvent dragged, MouseEvent released)
	{
		// The delegate does not become the view's mode; it only gets the events passed here, in
		// gesture order.
		delegate.view = view;
		delegate.parent = this;
		if(pressed != null)
			delegate.mousePressed(pressed);
		if(dragged != null)
			delegate.mouseDragged(dragged);
		if(released != null)
			delegate.mouseReleased(released);
	}
	
	/**
	 * Makes the parent the view's mode again, if there is one.
	 */
	protected void reactivateParent()
	{
		if(parent != null)
			view.setMode(parent);
	}
}
