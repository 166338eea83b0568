// Stand-in for the shaded flow library: told by a Dispatcher when it has carried out a traversal.
package shadow.flow;

public interface TraversalCallback {
  void onTraversalCompleted();
}
