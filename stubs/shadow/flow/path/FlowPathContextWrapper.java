// Stand-in for the shaded flow library: a context that carries a screen key for Path.get.
package shadow.flow.path;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public class FlowPathContextWrapper extends ContextWrapper {
  static final String PATH_SERVICE = "shadow.flow.path.Path";

  private final Object key;
  private LayoutInflater inflater;

  public FlowPathContextWrapper(Context base, Object key) {
    super(base);
    this.key = key;
  }

  @Override public Object getSystemService(String name) {
    if (PATH_SERVICE.equals(name)) return key;
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (inflater == null) inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      return inflater;
    }
    return super.getSystemService(name);
  }
}
