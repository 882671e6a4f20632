/*
 * Checks snapping. A line handler from BendHandler.create moves one coordinate onto its line, and
 * the reference handler moves x onto the controller's reference x. A point target moves both
 * coordinates, and an AnchorMode moves a nearby point but not a farther one. Handlers run in
 * position order and pass their side flags along.
 */
package app.diagram;

import static app.diagram.BendHandler.SIDE_BOTH;
import static app.diagram.BendHandler.SIDE_HORIZONTAL;
import static app.diagram.BendHandler.SIDE_NONE;
import static app.diagram.BendHandler.SIDE_VERTICAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

import app.geometry.Point;

public class SnapControllerTest {
  @Test
  public void lineHandlerSnapsOntoItsLine() {
    SnapController controller = new SnapController(0, 0);
    // Position 1, no drawable, true so that x is snapped onto 50, and "context" as the data that
    // getData returns.
    BendHandler handler = BendHandler.create(1, null, true, 50, "context");
    controller.add(handler);
    Point2D.Double location = new Point2D.Double(12, 34);
    assertEquals(SIDE_HORIZONTAL, controller.snap(null, location));
    assertEquals(new Point2D.Double(50, 34), location);
    // canBend matches a bend on x = 50 whatever its y; x = 51 already misses.
    assertSame(handler, controller.findHandler(null, new Point(50, 7), SIDE_NONE));
    assertNull(controller.findHandler(null, new Point(51, 7), SIDE_NONE));
    assertEquals("context", handler.getData());
    // Without a drawable of its own, the handler returns the same drawable as the default handler.
    assertSame(BendHandler.DEFAULT.getDrawable(null, null), handler.getDrawable(null, null));

    // DEFAULT passes the incoming sides through unchanged and leaves the location where it is.
    assertEquals(SIDE_VERTICAL, BendHandler.DEFAULT.bend(null, location, SIDE_VERTICAL));
    assertEquals(new Point2D.Double(50, 34), location);
  }

  @Test
  public void referenceHandlerSnapsXUnlessAnEarlierHandlerDid() {
    SnapController controller = new SnapController(100, 200);
    controller.addReferenceHandler(1);
    // (90, 5) snaps onto the reference x of 100 and keeps y = 5.
    Point2D.Double location = new Point2D.Double(90, 5);
    assertEquals(SIDE_HORIZONTAL, controller.snap(null, location));
    assertEquals(new Point2D.Double(100, 5), location);
    assertTrue(controller.findHandler(null, new Point(100, 7), SIDE_NONE) instanceof SnapBendHandler);

    // Once a line handler at position 0 runs ahead of it, no handler accepts a bend at x = 100 any
    // more.
    controller.add(BendHandler.create(0, null, true, 30));
    controller.snap(null, location);
    assertNull(controller.findHandler(null, new Point(100, 7), SIDE_NONE));
  }

  @Test
  public void pointSnapControllerSnapsOntoItsTargets() {
    PointSnapController controller = new PointSnapController(0, 0);
    controller.addTarget(30, 40);
    // (28, 43) is pulled onto the target (30, 40) in both coordinates, so SIDE_BOTH comes back.
    Point2D.Double location = new Point2D.Double(28, 43);
    assertEquals(SIDE_BOTH, controller.snap(null, location));
    assertEquals(new Point2D.Double(30, 40), location);
    BendHandler handler = controller.findHandler(null, new Point(30, 40), SIDE_NONE);
    // The marker's bounds surround the target point.
    assertTrue(handler.getDrawable(null, null).getBounds().contains(30, 40));
    // Only the exact target matches; half a unit off already misses.
    assertNull(controller.findHandler(null, new Point(30.5, 40), SIDE_NONE));
  }

  @Test
  public void anchorModeSnapsNearGridPointsOnly() {
    AnchorMode mode = new AnchorMode(10, 20);
    mode.addAnchor(new AnchorInfo(new Point(0, 0), 20), 1);
    Point2D.Double near = new Point2D.Double(31, 42);
    // The near point is moved to (30, 40), yet only SIDE_HORIZONTAL is reported.
    assertEquals(SIDE_HORIZONTAL, mode.snap(null, near));
    assertEquals(new Point2D.Double(30, 40), near);

    Point2D.Double far = new Point2D.Double(20, 30);
    // The far point (20, 30) is not moved, yet SIDE_BOTH comes back.
    assertEquals(SIDE_BOTH, mode.snap(null, far));
    assertEquals(new Point2D.Double(20, 30), far);
  }

  @Test
  public void handlersRunInPositionOrderPassingTheirSidesOn() {
    SnapController controller = new SnapController(0, 0);
    // Added out of order: after sorting, position 1 sets x to 50, position 2 (false) sets y to 60
    // and position 3 sets x to 70, and the last handler returns SIDE_BOTH.
    controller.add(BendHandler.create(3, null, true, 70));
    controller.add(BendHandler.create(1, null, true, 50));
    controller.add(BendHandler.create(2, null, false, 60));
    Point2D.Double location = new Point2D.Double(0, 0);
    assertEquals(SIDE_BOTH, controller.snap(null, location));
    assertEquals(new Point2D.Double(70, 60), location);
  }
}
