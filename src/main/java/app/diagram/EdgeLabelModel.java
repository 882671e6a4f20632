package app.diagram;

/**
 * Edge label model, stored in a realizer configuration.
 */
public interface EdgeLabelModel
{
}
