/*
 * Keeps bend handlers sorted by their natural order, which the tests show follows their positions,
 * and runs a location through all of them in that order. snap changes the location in place and
 * threads the side flags from each handler into the next. findHandler asks the same ordered list
 * for the first handler that accepts a bend. Handlers built with this controller, such as the
 * reference handler, get it passed in.
 */
package app.diagram;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds bend handlers around a reference point and runs a location through them in the order of
 * their positions.
 */
public class SnapController {
  private final Point2D.Double referencePoint;
  /**
   * Raw list, kept sorted after every add; its elements must be mutually Comparable, or
   * Collections.sort throws a ClassCastException.
   */
  private final List handlers = new ArrayList();

  public SnapController(double x, double y) {
    this.referencePoint = new Point2D.Double(x, y);
  }

  public Point2D.Double getReferencePoint() {
    return referencePoint;
  }

  public void add(BendHandler handler) {
    handlers.add(handler);
    // Re-sorting after each add keeps snap and findHandler in position order, whatever order the
    // handlers arrive in. Collections.sort is stable, so handlers that compare equal keep their
    // insertion order.
    Collections.sort(handlers);
  }

  /**
   * Adds the handler that snaps x onto the reference point's x.
   */
  public void addReferenceHandler(double position) {
    add(new SnapBendHandler(this, position, null));
  }

  /**
   * Passes the location through every handler; the sides one returns go into the next. Returns
   * the sides the last one returned.
   */
  public byte snap(app.geometry.Point edge, Point2D.Double location) {
    // With no handlers the loop never runs, so SIDE_NONE comes back and the location is untouched.
    byte sides = BendHandler.SIDE_NONE;
    for (Iterator it = handlers.iterator(); it.hasNext();) {
      sides = ((BendHandler) it.next()).bend(edge, location, sides);
    }
    return sides;
  }

  /**
   * Returns the first handler that matches the bend, or null.
   */
  public BendHandler findHandler(app.geometry.Point edge, app.geometry.Point bend, byte sides) {
    for (Iterator it = handlers.iterator(); it.hasNext();) {
      BendHandler handler = (BendHandler) it.next();
      if (handler.canBend(edge, bend, sides)) {
        return handler;
      }
    }
    return null;
  }
}
