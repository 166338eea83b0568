// Stand-in for the shaded flow library: turns a traversal into the one that is actually dispatched.
package shadow.flow;

public interface Processor {
  Traversal process(Traversal traversal);
}
