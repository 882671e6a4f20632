/*
 * Hook that prepares a realizer when it joins a context.
 */
package app.diagram;

/**
 * Runs when a realizer is attached to the context that holds it.
 */
public interface ContextInitializer {
  void initialize(GenericRealizer realizer);
}
