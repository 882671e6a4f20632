package app.diagram;

/**
 * Handler stored per context under Painter.class; its implementation is handed to createContext.
 */
public interface Painter {
}
