package app.diagram;

/**
 * Handler stored per context under HitTester.class; its implementation is handed to createContext.
 */
public interface HitTester {
}
