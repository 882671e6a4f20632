/*
 * Holds a context's name and one optional handler per handler interface. The handler fields can be
 * changed by package code, but the name is fixed.
 */
package app.diagram;

/**
 * A named set of handlers, one per interface type; a null field means no handler of that type.
 */
final class Context {
  final String name;
  Painter painter;
  HighlightPainter highlightPainter;
  BendPainter bendPainter;
  ArrowPainter arrowPainter;
  LabelPlacer labelPlacer;
  PathCalculator pathCalculator;
  PathIntersector pathIntersector;
  BoundsCalculator boundsCalculator;
  HitTester hitTester;
  LayoutUpdater layoutUpdater;
  BendEditor bendEditor;
  SelectionHandler selectionHandler;
  PortLocator portLocator;
  ContextInitializer initializer;
  ContainmentTest containmentTest;
  StateWriter stateWriter;

  Context(String name) {
    this.name = name;
  }
}
