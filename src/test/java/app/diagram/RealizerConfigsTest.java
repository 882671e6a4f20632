/*
 * Checks the shared RealizerConfigs registry. A config built from a model map is found by name and
 * by model type. Applying it hands the realizer to its NodeStateModel and the realizer's bounds to
 * its BoundsApplier, and marks the label for a new measurement. Applying the same config twice
 * runs the models once, and an unknown name throws with a fixed message.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RealizerConfigsTest {
  /**
   * A singleton, so each test removes the configs it adds.
   */
  private final RealizerConfigs configs = RealizerConfigs.getInstance();

  @Test
  public void appliedConfigRunsItsModelsOnTheRealizer() {
    final List calls = new ArrayList();
    NodeStateModel state = s -> calls.add(s);
    BoundsApplier applier = (nr, bounds) -> calls.add(bounds);
    Map models = configs.createMap();
    models.put(NodeStateModel.class, state);
    models.put(BoundsApplier.class, applier);
    configs.addConfig("big", models);
    assertTrue(configs.getConfigNames().contains("big"));
    assertSame(state, configs.getConfigValue("big", NodeStateModel.class));
    // A type the config has no slot for and an unknown config name both give null rather than
    // throwing.
    assertNull(configs.getConfigValue("big", String.class));
    assertNull(configs.getConfigValue("unknown", NodeStateModel.class));

    NodeRealizer realizer = new NodeRealizer(10, 20, 30, 40, "text");
    // A new realizer starts with the default config.
    assertSame(configs.getDefaultConfig(), realizer.config);
    // The label is measured first, so the true flag checked below comes from applyConfig rather
    // than from construction.
    realizer.getLabel().getGeometry();
    configs.applyConfig(realizer, "big");
    // The state model gets the realizer, then the applier gets its bounds (10, 20, 30, 40), in
    // that order.
    assertEquals(Arrays.asList(realizer, new Rectangle2D.Double(10, 20, 30, 40)), calls);
    assertTrue(realizer.getLabel().sizeUpdateNeeded);

    configs.removeConfig("big");
    assertFalse(configs.getConfigNames().contains("big"));
  }

  @Test
  public void unknownNameThrowsAndRepeatedApplyDoesNothing() {
    NodeRealizer realizer = new NodeRealizer(0, 0, 10, 10, "text");
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> configs.applyConfig(realizer, "unknown"));
    // The message quotes the unknown name.
    assertEquals("Given configuration for GenericNodeRealizer does not exist: \"unknown\"",
        e.getMessage());

    final int[] applied = new int[1];
    Map models = configs.createMap();
    models.put(NodeStateModel.class, (NodeStateModel) s -> applied[0]++);
    configs.addConfig("once", models);
    configs.applyConfig(realizer, "once");
    // Applying the config the realizer already has must not run its models again, so the count
    // stays at 1.
    configs.applyConfig(realizer, "once");
    assertEquals(1, applied[0]);
    configs.removeConfig("once");
  }
}
