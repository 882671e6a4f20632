package app.diagram;

/**
 * Handler stored per context under LabelPlacer.class; its implementation is handed to createContext.
 */
public interface LabelPlacer {
}
