package app.diagram;

/**
 * Handler stored per context under BoundsCalculator.class; its implementation is handed to createContext.
 */
public interface BoundsCalculator {
}
