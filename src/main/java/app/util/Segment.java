package app.util;

/**
 * A piece of a path found by a path search.
 */
public class Segment {
}
