package e.H.G;

/**
 * Node text model, stored in a realizer configuration.
 */
public interface NodeTextModel
{
}
