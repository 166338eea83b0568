// Stand-in for the shaded flow library: one move from an origin history to a destination history.
package shadow.flow;

public final class Traversal {
  /** The history before the move; null for the first traversal of a Flow. */
  public final History origin;
  public final History destination;
  public final Direction direction;

  public Traversal(History origin, History destination, Direction direction) {
    this.origin = origin;
    this.destination = destination;
    this.direction = direction;
  }

  @Override public String toString() {
    return "Traversal{" + origin + " -> " + destination + ", " + direction + "}";
  }
}
