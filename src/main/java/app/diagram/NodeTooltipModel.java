package app.diagram;

/**
 * Node tooltip model, stored in a realizer configuration.
 */
public interface NodeTooltipModel
{
}
