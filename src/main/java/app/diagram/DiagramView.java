/*
 * Swing component that paints a Diagram's nodes and then its overlay items under a zoom and a view
 * point. It keeps two copies of both: the target that getZoom and getViewPoint report, and the
 * shown values used for painting and for coordinate conversion. The animation timer moves the
 * shown values toward the target. Editor components live in a transparent child pane that always
 * covers the view. The current mode is registered as its mouse listener, and a tracker remembers
 * the last mouse event.
 */
package app.diagram;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Shows a Diagram at a zoom, with the world point <code>getViewPoint()</code> at its top left.
 * Fires "Zoom" and "ViewPoint" property changes when those change and "Bounds" when it is
 * resized. Editor components go into its transparent overlay pane; its mode gets its mouse events.
 */
public class DiagramView extends JComponent
{
	/**
	 * With the 20 ms timer, an animated zoom takes about 12 ticks, roughly 240 ms.
	 */
	private static final int ANIMATION_STEPS = 12;
	
	private final Diagram diagram;
	private final GraphPainter painter = new GraphPainter();
	private final JPanel overlayPane = new JPanel(null);
	private final List overlays = new ArrayList();
	final LastMouseEventTracker mouseTracker = new LastMouseEventTracker();
	private AbstractEditorBase mode;
	
	// what getZoom and getViewPoint answer
	private double zoom = 1;
	private double viewX;
	private double viewY;
	// what is shown; differs from the above only while an animation runs
	private double shownZoom = 1;
	private double shownX;
	private double shownY;
	private int stepsLeft;
	/**
	 * javax.swing.Timer fires on the event thread, so these fields change on the same thread that
	 * paints and handles mouse events.
	 */
	private final Timer animation = new Timer(20, new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			// Each tick moves a 1/stepsLeft share of the remaining distance, so the steps are
			// equal. Going from zoom 1 to 2.2 over 12 ticks adds 0.1 each tick, and the last tick,
			// with stepsLeft 1, lands exactly on the target.
			shownZoom += (zoom - shownZoom) / stepsLeft;
			shownX += (viewX - shownX) / stepsLeft;
			shownY += (viewY - shownY) / stepsLeft;
			if(--stepsLeft == 0)
				animation.stop();
			repaint();
		}
	});
	
	public DiagramView(Diagram diagram)
	{
		this.diagram = diagram;
		// With a null layout the overlay pane gets its size only from setBounds below.
		setLayout(null);
		setOpaque(true);
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(500, 400));
		// The pane is transparent so the painted nodes show through around the editor components.
		overlayPane.setOpaque(false);
		add(overlayPane);
		addMouseListener(mouseTracker);
		addMouseMotionListener(mouseTracker);
	}
	
	public Diagram getDiagram()
	{
		return diagram;
	}
	
	public JComponent getCanvasComponent()
	{
		return this;
	}
	
	public JComponent getOverlayPane()
	{
		return overlayPane;
	}
	
	public AbstractEditorBase getMode()
	{
		return mode;
	}
	
	/**
	 * Makes the given mode the one that gets this view's mouse events.
	 */
	public void setMode(AbstractEditorBase mode)
	{
		// The old mode is removed first, so only one mode gets the events at a time.
		if(this.mode != null)
		{
			removeMouseListener(this.mode);
			removeMouseMotionListener(this.mode);
		}
		this.mode = mode;
		if(mode != null)
		{
			// Setting view here lets a mode built without a view call hitTest and
			// reactivateParent.
			mode.view = this;
			addMouseListener(mode);
			addMouseMotionListener(mode);
		}
	}
	
	public void addOverlay(DrawingItem item)
	{
		overlays.add(item);
		repaint();
	}
	
	public void removeOverlay(DrawingItem item)
	{
		overlays.remove(item);
		repaint();
	}
	
	public double getZoom()
	{
		return zoom;
	}
	
	public Point2D getViewPoint()
	{
		return new Point2D.Double(viewX, viewY);
	}
	
	/**
	 * Sets zoom and view point at once; with <code>animate</code> the view moves there in steps.
	 */
	public void zoomTo(double zoom, Point2D viewPoint, boolean animate)
	{
		double oldZoom = this.zoom;
		Point2D oldViewPoint = getViewPoint();
		// The target changes at once, so getZoom and getViewPoint report the new values even while
		// the animation is still running.
		this.zoom = zoom;
		this.viewX = viewPoint.getX();
		this.viewY = viewPoint.getY();
		// Stopping first lets a new call interrupt a running animation; it then starts again from
		// the current shown values.
		animation.stop();
		if(animate)
		{
			stepsLeft = ANIMATION_STEPS;
			animation.start();
		}
		else
		{
			shownZoom = zoom;
			shownX = viewX;
			shownY = viewY;
		}
		// Component fires these only when the old and new values differ.
		firePropertyChange("Zoom", oldZoom, zoom);
		firePropertyChange("ViewPoint", oldViewPoint, getViewPoint());
		repaint();
	}
	
	/**
	 * Zooms so that all nodes fill the view, centred. Does nothing on an empty diagram.
	 */
	public void fitContent(boolean animate)
	{
		Rectangle2D content = null;
		for(Iterator it = diagram.getNodeRealizers().iterator(); it.hasNext();)
		{
			NodeRealizer r = (NodeRealizer) it.next();
			Rectangle2D box = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
			if(content == null)
				content = box;
			else
				content.add(box);
		}
		if(content == null)
			return;
		// The smaller ratio makes the whole content fit. Example: content from 0,0 to 200,100 in a
		// 500 by 400 view gives a fit of min(2.5, 4) = 2.5. The view point becomes (100 - 250 /
		// 2.5, 50 - 200 / 2.5) = (0, -30), so the width fills the view and the height is centred.
		double fit = Math.min(getWidth() / content.getWidth(), getHeight() / content.getHeight());
		zoomTo(fit, new Point2D.Double(content.getCenterX() - getWidth() / 2.0 / fit,
			content.getCenterY() - getHeight() / 2.0 / fit), animate);
	}
	
	public void updateView()
	{
		repaint();
	}
	
	/**
	 * Converts a point of this component to world coordinates.
	 */
	public Point2D toWorld(double x, double y)
	{
		// Uses the shown values, so hits match what is on screen during an animation.
		return new Point2D.Double(x / shownZoom + shownX, y / shownZoom + shownY);
	}
	
	/**
	 * Converts a world point to a point of this component.
	 */
	public Point2D toView(double x, double y)
	{
		return new Point2D.Double((x - shownX) * shownZoom, (y - shownY) * shownZoom);
	}
	
	public void setBounds(int x, int y, int width, int height)
	{
		Dimension oldSize = getSize();
		super.setBounds(x, y, width, height);
		// Keeps the overlay pane at 0,0 covering the whole view, so overlay pixels equal view
		// pixels.
		overlayPane.setBounds(0, 0, width, height);
		firePropertyChange("Bounds", oldSize, getSize());
	}
	
	/**
	 * A press gives this view the focus, so that its key listeners hear keys.
	 */
	protected void processMouseEvent(MouseEvent e)
	{
		if(e.getID() == MouseEvent.MOUSE_PRESSED)
			requestFocusInWindow();
		super.processMouseEvent(e);
	}
	
	protected void paintComponent(Graphics g)
	{
		// Draws on a copy so the scale and translation do not leak into the caller's Graphics.
		Graphics2D gfx = (Graphics2D) g.create();
		gfx.setColor(getBackground());
		gfx.fillRect(0, 0, getWidth(), getHeight());
		// Scaling and then translating maps a world x to (x - shownX) * shownZoom, the same as
		// toView.
		gfx.scale(shownZoom, shownZoom);
		gfx.translate(-shownX, -shownY);
		for(Iterator it = diagram.getNodeRealizers().iterator(); it.hasNext();)
			painter.paintItem(gfx, 0, (NodeRealizer) it.next());
		// Overlays paint after the nodes, so they lie on top. Iterating a copy lets the list
		// change during painting without a ConcurrentModificationException.
		for(Iterator it = new ArrayList(overlays).iterator(); it.hasNext();)
			((DrawingItem) it.next()).paint(gfx);
		gfx.dispose();
	}
}
