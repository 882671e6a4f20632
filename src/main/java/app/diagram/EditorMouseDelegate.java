/*
 * Mode that routes the view's mouse events into an in-place editor component. Each event is
 * converted from view coordinates to the component's, the deepest child under that point is found,
 * and the event is dispatched to that child in its own coordinates.
 */
package app.diagram;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Passes the view's mouse events on to the part of the editor component under the pointer, in that
 * part's coordinates.
 */
final class EditorMouseDelegate extends AbstractEditorBase
{
	private JComponent component;
	
	/**
	 * The component lies in the view's overlay pane where EditorOverlay puts it after the
	 * transform, so its place there is what the events are converted by.
	 */
	void attach(JComponent component, AffineTransform transform)
	{
		// attach must run before the first event, because forward converts into this component.
		this.component = component;
	}
	
	private void forward(MouseEvent e)
	{
		// convertPoint works through both components' screen positions, so the component must be
		// showing in the same window as the view.
		Point p = SwingUtilities.convertPoint(view, e.getPoint(), component);
		Component target = SwingUtilities.getDeepestComponentAt(component, p.x, p.y);
		// Events outside the component find no target and are dropped.
		if(target != null)
			target.dispatchEvent(SwingUtilities.convertMouseEvent(view, e, target));
	}
	
	public void mousePressed(MouseEvent e)
	{
		forward(e);
	}
	
	public void mouseReleased(MouseEvent e)
	{
		forward(e);
	}
	
	public void mouseClicked(MouseEvent e)
	{
		forward(e);
	}
	
	public void mouseDragged(MouseEvent e)
	{
		forward(e);
	}
	
	public void mouseMoved(MouseEvent e)
	{
		forward(e);
	}
}
