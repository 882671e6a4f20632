/*
 * Keeps a label's text and the size measured for it. After the text changes, the size is measured
 * again only on the next getGeometry call. That size is then centred on the owner's box, or placed
 * at the origin when there is no owner.
 */
package app.diagram;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import app.geometry.Rect;

/**
 * A label that shows a text centred on its owner. Its size comes from LabelGeometry: the mode
 * decides whether the owner's width (1), height (2) or both (3) enlarge the text's own size.
 */
public class TextLabel extends LabelRealizer
{
	static final LabelGeometry GEOMETRY = new LabelGeometry();
	static final Font FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
	/**
	 * One shared render context with the identity transform, antialiasing and fractional metrics,
	 * so the measured sizes don't depend on any screen.
	 */
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	
	private final NodeRealizer owner;
	String text;
	int mode;
	double width;
	double height;
	// set whenever the text or the owner's state changed
	boolean sizeUpdateNeeded = true;
	
	TextLabel(NodeRealizer owner, String text)
	{
		this.owner = owner;
		this.text = text;
	}
	
	public NodeRealizer getOwner()
	{
		return owner;
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setText(String text)
	{
		this.text = text;
		// Marking the size as stale makes the next getGeometry measure the new text.
		sizeUpdateNeeded = true;
	}
	
	public void setContentSize(double width, double height)
	{
		// Sets the size directly without touching sizeUpdateNeeded, so an update that is still
		// pending will overwrite this size on the next getGeometry.
		this.width = width;
		this.height = height;
	}
	
	public Rect getGeometry()
	{
		if(sizeUpdateNeeded)
			GEOMETRY.updateLabelSize(this, FRC);
		if(owner == null)
			return new Rect(0, 0, width, height);
		// Example: a 300x100 owner at (0, 0) with a 40x15 text gives x = 130 and y = 42.5. A text
		// wider than its owner gets an x left of the owner's x.
		return new Rect(owner.getX() + (owner.getWidth() - width) / 2,
			owner.getY() + (owner.getHeight() - height) / 2, width, height);
	}
}
