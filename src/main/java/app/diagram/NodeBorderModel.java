package app.diagram;

/**
 * Node border model, stored in a realizer configuration.
 */
public interface NodeBorderModel
{
}
