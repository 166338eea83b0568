// Stand-in for the shaded mortar library: a Presenter of an Android view, in the scope of the view's context.
package shadow.mortar;

import android.view.View;
import shadow.mortar.bundler.BundleService;

public class ViewPresenter<V extends View> extends Presenter<V> {
  @Override protected BundleService extractBundleService(V view) {
    return BundleService.getBundleService(view.getContext());
  }
}
