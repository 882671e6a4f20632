package app.diagram;

/**
 * Node default model, stored in a realizer configuration.
 */
public interface NodeDefaultModel
{
}
