package app.diagram;

/**
 * Node group model, stored in a realizer configuration.
 */
public interface NodeGroupModel
{
}
