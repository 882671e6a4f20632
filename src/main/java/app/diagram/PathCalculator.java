package app.diagram;

/**
 * Handler stored per context under PathCalculator.class; its implementation is handed to createContext.
 */
public interface PathCalculator {
}
