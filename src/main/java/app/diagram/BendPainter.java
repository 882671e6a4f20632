package app.diagram;

/**
 * Handler stored per context under BendPainter.class; its implementation is handed to createContext.
 */
public interface BendPainter {
}
