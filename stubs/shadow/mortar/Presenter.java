// Stand-in for the shaded mortar library: an object that outlives its views and follows its scope.
package shadow.mortar;

import android.os.Bundle;
import shadow.mortar.bundler.BundleService;
import shadow.mortar.bundler.Bundler;

public abstract class Presenter<V> {
  private V view;

  private final Bundler registration = new Bundler() {
    @Override public String getMortarBundleKey() {
      return Presenter.this.getMortarBundleKey();
    }

    @Override public void onEnterScope(MortarScope scope) {
      Presenter.this.onEnterScope(scope);
    }

    @Override public void onExitScope() {
      Presenter.this.onExitScope();
    }

    @Override public void onLoad(Bundle bundle) {
      if (hasView()) Presenter.this.onLoad(bundle);
    }

    @Override public void onSave(Bundle outState) {
      Presenter.this.onSave(outState);
    }
  };

  /** The bundle service of the scope that view belongs to. */
  protected abstract BundleService extractBundleService(V view);

  /** Attaches view: the presenter joins its scope (once) and onLoad runs. */
  public void takeView(V view) {
    if (view == null) throw new NullPointerException("new view must not be null");
    if (this.view != view) {
      if (this.view != null) dropView(this.view);
      this.view = view;
      extractBundleService(view).register(registration);
    }
  }

  /** Detaches view if it is the current one. */
  public void dropView(V view) {
    if (view == null) throw new NullPointerException("dropped view must not be null");
    if (view == this.view) this.view = null;
  }

  public final V getView() {
    return view;
  }

  public final boolean hasView() {
    return view != null;
  }

  protected String getMortarBundleKey() {
    return getClass().getName();
  }

  protected void onEnterScope(MortarScope scope) {
  }

  protected void onLoad(Bundle savedInstanceState) {
  }

  protected void onSave(Bundle outState) {
  }

  protected void onExitScope() {
  }
}
