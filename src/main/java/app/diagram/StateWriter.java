package app.diagram;

/**
 * Handler stored per context under StateWriter.class; its implementation is handed to createContext.
 */
public interface StateWriter {
}
