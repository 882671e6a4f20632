package app.diagram;

/**
 * Owner of the nodes of a path search.
 */
class PathFinder {
}
