package app.diagram;

import java.awt.font.FontRenderContext;

final class LabelGeometry implements LabelSizeStrategy
{
	/**
	 * Creates a new <code>LabelGeometry</code> object.
	 */
	LabelGeometry()
	{
	}
	
	/**
	 * Updates the size of <code>labelRealizer</code> to adapt to its
	 * contents.
	 * 
	 * @param labelRealizer
	 *            the label to adapt
	 * @param frc
	 *            the <code>java.awt.font.FontRenderContext</code> to be used
	 *            for text measuring
	 */
	public void updateLabelSize(LabelRealizer labelRealizer, FontRenderContext frc)
	{
		// True when NodeRealizer.DEBUG is false; each case then breaks after its own step instead
		// of falling into the next.
		final boolean notDebug=!NodeRealizer.DEBUG;
		
		// Labels of other types are left unchanged.
		if(labelRealizer instanceof TextLabel)
		{
			TextLabel label = (TextLabel) labelRealizer;
			
			// Text is measured first; the owner's size can then only enlarge the result. Example:
			// text 40x12 with mode 3 and an owner of 30x50 gives 40x50.
			LabelDefaults.geometry.updateLabelSize(labelRealizer, frc);
			
			// remember that we've updated the size
			label.sizeUpdateNeeded = false;
			
			double width = label.width;
			double height = label.height;
			
			// the mode decides whether the owner's width and/or height are taken into account
			switch(label.mode)
			{
				case 4:
					// falls through only when NodeRealizer.DEBUG is set
					if(notDebug)
						break;
				case 2:
				{
					NodeRealizer nr=label.getOwner();
					// Without an owner the measured size is kept.
					if(nr==null)
						break;
					height=Math.max(height, nr.getHeight());
					if(notDebug)
						break;
				}
				case 3:
				{
					NodeRealizer nr=label.getOwner();
					if(nr==null)
						break;
					width=Math.max(width, nr.getWidth());
					height=Math.max(height, nr.getHeight());
					if(notDebug)
						break;
				}
				case 1:
				{
					NodeRealizer nr=label.getOwner();
					if(nr==null)
						break;
					width=Math.max(width, nr.getWidth());
					break;
				}
				default:
					break;
			}
			
			label.setContentSize(width, height);
		}
	}
	
	public boolean containsPoint(LabelRealizer labelRealizer, double x, double y)
	{
		return labelRealizer.getGeometry().contains(x, y, true);
	}
}
