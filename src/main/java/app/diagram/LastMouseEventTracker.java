/*
 * Stores the most recent mouse event of any kind in lastEvent, overwriting it on every callback;
 * the field stays null until the first event arrives.
 */
package app.diagram;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * This class tracks the last <code>MouseEvent</code> received.
 */
final class LastMouseEventTracker implements MouseInputListener
{
	// the last MouseEvent received
	MouseEvent lastEvent;

	// no public constructor
	LastMouseEventTracker()
	{
	}

	public void mouseClicked(MouseEvent e)
	{
		lastEvent = e;
	}

	public void mouseEntered(MouseEvent e)
	{
		lastEvent = e;
	}

	public void mouseExited(MouseEvent e)
	{
		lastEvent = e;
	}

	public void mousePressed(MouseEvent e)
	{
		lastEvent = e;
	}

	public void mouseReleased(MouseEvent e)
	{
		lastEvent = e;
	}

	/**
	 * Motion events also overwrite lastEvent, so a press followed by a drag leaves the drag
	 * stored.
	 */
	public void mouseDragged(MouseEvent e)
	{
		lastEvent = e;
	}

	public void mouseMoved(MouseEvent e)
	{
		lastEvent = e;
	}
}
