/*
 * Holds two values, either of which may be null; equality and the hash both follow the two values.
 */
package shadow.com.squareup.shared.serum.util;

import java.util.Objects;

/** Two values. */
public final class Pair<A, B> {
  public final A first;
  public final B second;

  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof Pair)) return false;
    Pair<?, ?> other = (Pair<?, ?>) o;
    return Objects.equals(first, other.first) && Objects.equals(second, other.second);
  }

  @Override public int hashCode() {
    // Uses the same two fields as equals, so equal pairs hash alike.
    return Objects.hash(first, second);
  }
}
