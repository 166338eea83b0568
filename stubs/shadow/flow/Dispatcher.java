// Stand-in for the shaded flow library: carries out the traversals of a Flow, one at a time.
package shadow.flow;

public interface Dispatcher {
  void dispatch(Traversal traversal, TraversalCallback callback);

  /** A Dispatcher that is also told when the Flow starts and stops traversing. */
  interface Extra extends Dispatcher {
    void onTraversalStartOrStop(boolean isTraversing);
  }
}
