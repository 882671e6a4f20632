/*
 * Search node for a path finder: it holds a position, the cost handed to its priority entry, and a
 * parent link through which a route can be traced back.
 */
package app.diagram;

final class PathNode extends PriorityEntry {
  final PathFinder owner;
  final double x;
  final double y;
  final PathNode parent;
  app.util.Segment segment;

  public PathNode(final PathFinder owner, final double cost, final double x, final double y, final PathNode parent) {
    super(cost, null);
    this.owner = owner;
    this.x = x;
    this.y = y;
    this.parent = parent;
  }
}
