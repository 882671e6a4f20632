package e.graph;

/**
 * A node of a graph; nodes differ only by identity.
 */
public class Node
{
}
