/*
 * Contract for applying a model to a node realizer's state.
 */
package app.diagram;

/**
 * Node state model, stored in a realizer configuration; applied to a state before it refreshes.
 */
public interface NodeStateModel
{
	public void apply(NodeRealizerState state);
}
