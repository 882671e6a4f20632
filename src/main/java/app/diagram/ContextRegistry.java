/*
 * Singleton registry that maps context names to Context objects, each bundling the handler
 * components that realizers use. createContext fills a Context from a map keyed by component
 * interface, and getComponent reads one component back by the same keys. attach binds a realizer
 * to a named context, runs the context's initializer and then notifies the realizer. A separate
 * default context holds only a default bend editor and path calculator and is never placed in the
 * name map.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

  private static final ContextRegistry instance = new ContextRegistry();

  private final Context defaultContext = new Context("DEFAULT");
  Map contexts;
  Set contextNames;
  
  /**
   * contextNames is a live unmodifiable view of the map's keys, so it reflects every later
   * createContext and removeContext without being rebuilt.
   */
  private ContextRegistry() {
    defaultContext.bendEditor = new DefaultBendEditor();
    defaultContext.pathCalculator = new DefaultPathCalculator();
    this.contexts = new HashMap();
    this.contextNames = Collections.unmodifiableSet(contexts.keySet());
  }
  
  public static ContextRegistry getInstance() {
    return instance;
  }

  /**
   * Returns a new map on each call holding the two handlers that createContext requires; callers
   * can add their own entries and pass the map on.
   */
  public Map defaultHandlers() {
    Map result = new HashMap();
    result.put(BendEditor.class, new DefaultBendEditor());
    result.put(PathCalculator.class, new DefaultPathCalculator());
    return result;
  }

  /**
   * A key absent from the map leaves that component null, and registering under an existing name
   * replaces the earlier context.
   */
  public void createContext(String name, Map handlers) {
    Context context = new Context(name);
    context.painter = (Painter) handlers.get(Painter.class);
    context.highlightPainter = (HighlightPainter) handlers.get(HighlightPainter.class);
    context.bendPainter = (BendPainter) handlers.get(BendPainter.class);
    context.arrowPainter = (ArrowPainter) handlers.get(ArrowPainter.class);
    context.labelPlacer = (LabelPlacer) handlers.get(LabelPlacer.class);
    context.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);
    context.pathIntersector = (PathIntersector) handlers.get(PathIntersector.class);
    context.boundsCalculator = (BoundsCalculator) handlers.get(BoundsCalculator.class);
    context.hitTester = (HitTester) handlers.get(HitTester.class);
    context.layoutUpdater = (LayoutUpdater) handlers.get(LayoutUpdater.class);
    context.bendEditor = (BendEditor) handlers.get(BendEditor.class);
    context.selectionHandler = (SelectionHandler) handlers.get(SelectionHandler.class);
    context.portLocator = (PortLocator) handlers.get(PortLocator.class);
    context.initializer = (ContextInitializer) handlers.get(ContextInitializer.class);
    context.containmentTest = (ContainmentTest) handlers.get(ContainmentTest.class);
    context.stateWriter = (StateWriter) handlers.get(StateWriter.class);
    // Both checks run before the put, so a rejected map leaves the registry unchanged.
    if (context.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (context.bendEditor == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }
    contexts.put(name, context);
  }

  /**
   * Keys are compared by exact class identity, so passing a subclass or an unlisted type returns
   * null, as does an unknown context name.
   */
  public Object getComponent(String contextName, Class type) {
    Context ctx = (Context) contexts.get(contextName);
    if (ctx != null) {
      if (type == Painter.class) {
        return ctx.painter;
      } else if (type == HighlightPainter.class) {
        return ctx.highlightPainter;
      } else if (type == BendPainter.class) {
        return ctx.bendPainter;
      } else if (type == ArrowPainter.class) {
        return ctx.arrowPainter;
      } else if (type == LabelPlacer.class) {
        return ctx.labelPlacer;
      } else if (type == PathCalculator.class) {
        return ctx.pathCalculator;
      } else if (type == PathIntersector.class) {
        return ctx.pathIntersector;
      } else if (type == BoundsCalculator.class) {
        return ctx.boundsCalculator;
      } else if (type == HitTester.class) {
        return ctx.hitTester;
      } else if (type == LayoutUpdater.class) {
        return ctx.layoutUpdater;
      } else if (type == BendEditor.class) {
        return ctx.bendEditor;
      } else if (type == SelectionHandler.class) {
        return ctx.selectionHandler;
      } else if (type == PortLocator.class) {
        return ctx.portLocator;
      } else if (type == ContextInitializer.class) {
        return ctx.initializer;
      } else if (type == ContainmentTest.class) {
        return ctx.containmentTest;
      } else if (type == StateWriter.class) {
        return ctx.stateWriter;
      }
    }
    return null;
  }
  
  Context getDefaultContext() {
    return defaultContext;
  }

  /**
   * An unknown name throws IllegalArgumentException, and a realizer already bound to this context
   * is left alone without reinitialisation.
   */
  public void attach(GenericRealizer realizer, String contextName) {
    final Context ctx = (Context) contexts.get(contextName);
    if (ctx != null) {
      if (GenericRealizer.getContext(realizer) != ctx) {
        GenericRealizer.setContext(realizer, ctx);
        // The initializer runs before contextChanged, so the realizer is notified only after the
        // new context has set it up.
        if (GenericRealizer.getContext(realizer).initializer != null) {
          GenericRealizer.getContext(realizer).initializer.initialize(realizer);
        }
        realizer.contextChanged();
        if (!NodeRealizer.flowFlag) {
          return;
        }
        throw new IllegalArgumentException();
      }
    } else {
      throw new IllegalArgumentException();
    }
  }

  public Set getContextNames() {
    return contextNames;
  }

  public void removeContext(String contextName) {
    contexts.remove(contextName);
  }
}
