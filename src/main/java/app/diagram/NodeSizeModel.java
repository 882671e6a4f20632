package app.diagram;

/**
 * Node size model, stored in a realizer configuration.
 */
public interface NodeSizeModel
{
}
