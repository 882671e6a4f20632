/*
 * Holds the shared label sizing strategy, which measures a TextLabel's text in the label font and
 * stores that as the label's content size.
 */
package app.diagram;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

final class LabelDefaults
{
	private LabelDefaults()
	{
	}
	
	/**
	 * Sizes a <code>TextLabel</code> to its text alone.
	 */
	static final LabelSizeStrategy geometry = new LabelSizeStrategy()
	{
		public void updateLabelSize(LabelRealizer label, FontRenderContext frc)
		{
			// Only TextLabel is accepted; any other LabelRealizer makes this cast throw
			// ClassCastException.
			TextLabel textLabel = (TextLabel) label;
			// Measured with the caller's FontRenderContext, so the size matches the context the
			// text is drawn in.
			Rectangle2D bounds = TextLabel.FONT.getStringBounds(textLabel.text, frc);
			textLabel.setContentSize(bounds.getWidth(), bounds.getHeight());
		}
	};
}
