package app.diagram;

/**
 * Node decorator, stored in a realizer configuration.
 */
public interface NodeDecorator
{
}
