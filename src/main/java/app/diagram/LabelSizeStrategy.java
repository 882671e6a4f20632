/*
 * Contract for sizing a label from its text under a FontRenderContext.
 */
package app.diagram;

import java.awt.font.FontRenderContext;

/**
 * Decides the size of a label.
 */
interface LabelSizeStrategy
{
	public void updateLabelSize(LabelRealizer label, FontRenderContext frc);
}
