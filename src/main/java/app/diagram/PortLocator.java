package app.diagram;

/**
 * Handler stored per context under PortLocator.class; its implementation is handed to createContext.
 */
public interface PortLocator {
}
