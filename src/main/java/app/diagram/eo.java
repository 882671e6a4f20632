package app.diagram;

/**
 * Node state model, stored in a realizer configuration; applied to a state before it refreshes.
 */
public interface eo
{
	public void apply(NodeRealizerState state);
}
