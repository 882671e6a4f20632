package app.diagram;

/**
 * Handler stored per context under ContainmentTest.class; its implementation is handed to createContext.
 */
public interface ContainmentTest {
}
