// Stand-in for the shaded coordinators library: attaches a view's Coordinator while the view is attached.
package shadow.com.squareup.coordinators;

import android.view.View;

public final class Coordinators {
  private Coordinators() {
  }

  /**
   * Asks provider for view's coordinator and runs its attach and detach with the view's window
   * attachment, at once when the view is already attached.
   */
  public static void bind(View view, CoordinatorProvider provider) {
    final Coordinator coordinator = provider.provideCoordinator(view);
    if (coordinator == null) return;
    View.OnAttachStateChangeListener binding = new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View v) {
        if (coordinator.isAttached()) {
          throw new IllegalStateException("Coordinator " + coordinator + " is already attached");
        }
        coordinator.setAttached(true);
        coordinator.attach(v);
      }

      @Override public void onViewDetachedFromWindow(View v) {
        if (!coordinator.isAttached()) return;
        coordinator.detach(v);
        coordinator.setAttached(false);
      }
    };
    view.addOnAttachStateChangeListener(binding);
    if (view.isAttachedToWindow()) binding.onViewAttachedToWindow(view);
  }
}
