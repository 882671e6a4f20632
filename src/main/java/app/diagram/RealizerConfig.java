package app.diagram;

import e.H.G.eX;

/**
 * A named set of models, one per model type; a null field means no model of that type.
 */
final class RealizerConfig
{
	final String name;
	ip edgeLabelModel;
	_Q nodeLabelModel;
	Ld nodeLayoutModel;
	W nodeShapeModel;
	CN nodeColorModel;
	Xq nodeStyleModel;
	cv nodeBorderModel;
	g boundsApplier;
	_s nodeDecorator;
	qi nodeFillModel;
	Hl nodeIconModel;
	eX nodeTextModel;
	ii nodeSizeModel;
	eo nodeStateModel;
	X5 nodeGroupModel;
	_W nodeTooltipModel;
	Ly nodeDefaultModel;
	
	RealizerConfig(String name)
	{
		this.name = name;
	}
}
