package app.diagram;

/**
 * Node color model, stored in a realizer configuration.
 */
public interface NodeColorModel
{
}
