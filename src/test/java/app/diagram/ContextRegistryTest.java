/*
 * Checks the shared ContextRegistry. A context built from a handler map serves those handlers by
 * type and runs its ContextInitializer once when a realizer is attached, and it is gone after
 * removal. Maps missing a PathCalculator or a BendEditor are refused with
 * IllegalArgumentException, and so is attaching to an unknown name.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ContextRegistryTest {
  /**
   * The registry is a singleton, so contexts outlive a test; each test removes the name it
   * registers or never registers it.
   */
  private final ContextRegistry registry = ContextRegistry.getInstance();

  @Test
  public void contextServesItsHandlersAndInitializesAttachedRealizers() {
    final List calls = new ArrayList();
    Painter painter = new Painter() {
    };
    // defaultHandlers gives an editable map that already holds the BendEditor and PathCalculator
    // that createContext requires.
    Map handlers = registry.defaultHandlers();
    assertTrue(handlers.get(BendEditor.class) instanceof BendEditor);
    assertTrue(handlers.get(PathCalculator.class) instanceof PathCalculator);
    handlers.put(Painter.class, painter);
    // The initializer only records its call, so the list shows its order relative to
    // contextChanged.
    handlers.put(ContextInitializer.class, (ContextInitializer) r -> calls.add("initialize"));
    registry.createContext("dashed", handlers);
    assertTrue(registry.getContextNames().contains("dashed"));
    assertSame(painter, registry.getComponent("dashed", Painter.class));

    GenericRealizer realizer = new GenericRealizer() {
      protected void contextChanged() {
        calls.add("contextChanged");
      }
    };
    // A new realizer starts in the default context before any attach.
    assertSame(registry.getDefaultContext(), GenericRealizer.getContext(realizer));
    registry.attach(realizer, "dashed");
    // The second attach to the same context must run neither the initializer nor contextChanged
    // again, as the expected list shows.
    registry.attach(realizer, "dashed");
    assertEquals(Arrays.asList("initialize", "contextChanged"), calls);

    // After removal the name is gone, and a lookup of its handlers gives null rather than
    // throwing.
    registry.removeContext("dashed");
    assertFalse(registry.getContextNames().contains("dashed"));
    assertNull(registry.getComponent("dashed", Painter.class));
  }

  @Test
  public void refusesIncompleteMapsAndUnknownNames() {
    for (Class required : new Class[] {PathCalculator.class, BendEditor.class}) {
      Map handlers = registry.defaultHandlers();
      // Each required handler is dropped in turn, and the failed createContext must not leave a
      // "broken" context registered.
      handlers.remove(required);
      assertThrows(IllegalArgumentException.class, () -> registry.createContext("broken", handlers));
      assertFalse(registry.getContextNames().contains("broken"));
    }
    assertThrows(IllegalArgumentException.class,
        () -> registry.attach(new GenericRealizer(), "unknown"));
  }
}
