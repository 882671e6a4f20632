package app.diagram;

/**
 * Node icon model, stored in a realizer configuration.
 */
public interface NodeIconModel
{
}
