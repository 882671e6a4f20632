package app.diagram;

/**
 * Handler stored per context under ArrowPainter.class; its implementation is handed to createContext.
 */
public interface ArrowPainter {
}
