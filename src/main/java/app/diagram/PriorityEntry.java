/*
 * Pairs a cost with any payload so that entries sort by ascending cost through Comparison.compare;
 * the payload plays no part in the order.
 */
package app.diagram;

import app.util.Comparison;

/**
 * An entry of a priority queue, ordered by its cost.
 */
class PriorityEntry implements Comparable {
  final double cost;
  final Object data;

  PriorityEntry(double cost, Object data) {
    this.cost = cost;
    this.data = data;
  }

  public int compareTo(Object o) {
    return Comparison.compare(cost, ((PriorityEntry) o).cost);
  }
}
