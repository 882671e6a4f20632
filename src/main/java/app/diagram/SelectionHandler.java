package app.diagram;

/**
 * Handler stored per context under SelectionHandler.class; its implementation is handed to createContext.
 */
public interface SelectionHandler {
}
