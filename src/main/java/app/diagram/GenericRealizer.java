/*
 * Holds a realizer's current Context. Static accessors let package code read and replace it, and a
 * hook lets subclasses react to a change.
 */
package app.diagram;

/**
 * A realizer whose handlers come from a context of the ContextRegistry; it starts with the
 * registry's default context.
 */
public class GenericRealizer {
  /**
   * Read from the registry singleton when each realizer is built.
   */
  private Context context = ContextRegistry.getInstance().getDefaultContext();

  static Context getContext(GenericRealizer realizer) {
    return realizer.context;
  }

  static void setContext(GenericRealizer realizer, Context context) {
    realizer.context = context;
  }

  /**
   * Called by ContextRegistry.attach after the new context's initializer has run.
   */
  protected void contextChanged() {
  }
}
