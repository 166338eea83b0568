// Stand-in for the shaded flow library: which way a traversal moves through the history.
package shadow.flow;

public enum Direction {
  FORWARD,
  BACKWARD,
  REPLACE
}
