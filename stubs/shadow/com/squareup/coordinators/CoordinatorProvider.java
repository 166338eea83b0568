// Stand-in for the shaded coordinators library: picks the Coordinator of a view.
package shadow.com.squareup.coordinators;

import android.view.View;

public interface CoordinatorProvider {
  /** The view's coordinator, or null for none. */
  Coordinator provideCoordinator(View view);
}
