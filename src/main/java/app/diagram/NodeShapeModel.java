package app.diagram;

/**
 * Node shape model, stored in a realizer configuration.
 */
public interface NodeShapeModel
{
}
