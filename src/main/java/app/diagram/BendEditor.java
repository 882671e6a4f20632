package app.diagram;

/**
 * Handler stored per context under BendEditor.class; its implementation is handed to createContext.
 */
public interface BendEditor {
}
