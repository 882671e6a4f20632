/*
 * Holds one named configuration: a fixed name and one writable slot per model type, each null
 * until set, so code reading a slot has to handle null.
 */
package app.diagram;

import e.H.G.NodeTextModel;

/**
 * A named set of models, one per model type; a null field means no model of that type.
 */
final class RealizerConfig
{
	/**
	 * The name is fixed at construction, while every model slot below stays package-private and
	 * can be replaced at any time.
	 */
	final String name;
	EdgeLabelModel edgeLabelModel;
	NodeLabelModel nodeLabelModel;
	NodeLayoutModel nodeLayoutModel;
	NodeShapeModel nodeShapeModel;
	NodeColorModel nodeColorModel;
	NodeStyleModel nodeStyleModel;
	NodeBorderModel nodeBorderModel;
	BoundsApplier boundsApplier;
	NodeDecorator nodeDecorator;
	NodeFillModel nodeFillModel;
	NodeIconModel nodeIconModel;
	NodeTextModel nodeTextModel;
	NodeSizeModel nodeSizeModel;
	NodeStateModel nodeStateModel;
	NodeGroupModel nodeGroupModel;
	NodeTooltipModel nodeTooltipModel;
	NodeDefaultModel nodeDefaultModel;
	
	RealizerConfig(String name)
	{
		this.name = name;
	}
}
