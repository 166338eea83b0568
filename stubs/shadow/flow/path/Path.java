// Stand-in for the shaded flow library: a screen key that a context can carry.
package shadow.flow.path;

import android.content.Context;

public abstract class Path {
  /** The key that context (or one it wraps) was made for by FlowPathContextWrapper. */
  @SuppressWarnings("unchecked")
  public static <T> T get(Context context) {
    Object key = context.getSystemService(FlowPathContextWrapper.PATH_SERVICE);
    if (key == null) throw new IllegalArgumentException("No path key in context " + context);
    return (T) key;
  }

  public static boolean hasPath(Context context) {
    return context.getSystemService(FlowPathContextWrapper.PATH_SERVICE) != null;
  }
}
