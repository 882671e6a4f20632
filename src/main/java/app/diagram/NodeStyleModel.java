package app.diagram;

/**
 * Node style model, stored in a realizer configuration.
 */
public interface NodeStyleModel
{
}
