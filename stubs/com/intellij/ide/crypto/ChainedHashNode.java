// Stand-in, not the outside library: the one type StringDecryptor calls, written from that call
// (merge(long, long, ChainedHashNode) and hash(long)) so that the class compiles.
package com.intellij.ide.crypto;

/**
 * A node of a chain of 64-bit values; hash mixes a seed with every value along the chain.
 */
public final class ChainedHashNode {
  private final long value;
  private final ChainedHashNode next;

  private ChainedHashNode(long value, ChainedHashNode next) {
    this.value = value;
    this.next = next;
  }

  /**
   * Returns a node that joins the two values, in front of next.
   */
  public static ChainedHashNode merge(long first, long second, ChainedHashNode next) {
    return new ChainedHashNode(first ^ Long.rotateLeft(second, 32), next);
  }

  public long hash(long seed) {
    long h = seed;
    for (ChainedHashNode node = this; node != null; node = node.next) {
      h = (h ^ node.value) * 0x9E3779B97F4A7C15L;
      h ^= h >>> 29;
    }
    return h;
  }
}
