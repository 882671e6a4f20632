/*
 * Hit-testing contract for a node's path at a point: isHit answers yes or no, and findHit returns
 * an int result.
 */
package app.diagram;

import java.awt.geom.GeneralPath;

public interface PathIntersector {
  
  boolean isHit(NodeView node, HitContext rc,
      GeneralPath path, double x, double y);  

  int findHit(NodeView node, HitContext rc, GeneralPath path,
      double x, double y);
  
}
