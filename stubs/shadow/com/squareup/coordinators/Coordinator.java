// Stand-in for the shaded coordinators library: code bound to a view while the view is attached to a window.
package shadow.com.squareup.coordinators;

import android.view.View;

public abstract class Coordinator {
  private boolean attached;

  /** The view was attached to its window. */
  public void attach(View view) {
  }

  /** The view was detached from its window. */
  public void detach(View view) {
  }

  public final boolean isAttached() {
    return attached;
  }

  final void setAttached(boolean attached) {
    this.attached = attached;
  }
}
