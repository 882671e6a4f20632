package app.diagram;

/**
 * Node label model, stored in a realizer configuration.
 */
public interface NodeLabelModel
{
}
