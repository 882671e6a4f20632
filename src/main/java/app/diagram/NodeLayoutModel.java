package app.diagram;

/**
 * Node layout model, stored in a realizer configuration.
 */
public interface NodeLayoutModel
{
}
