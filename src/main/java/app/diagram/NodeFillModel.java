package app.diagram;

/**
 * Node fill model, stored in a realizer configuration.
 */
public interface NodeFillModel
{
}
