package app.diagram;

/**
 * Handler stored per context under HighlightPainter.class; its implementation is handed to createContext.
 */
public interface HighlightPainter {
}
