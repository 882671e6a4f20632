package app.diagram;

/**
 * Handler stored per context under LayoutUpdater.class; its implementation is handed to createContext.
 */
public interface LayoutUpdater {
}
