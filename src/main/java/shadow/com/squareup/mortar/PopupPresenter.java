/*
 * Holds the data a popup should show so it outlives any one popup view and saved state. show and
 * dismiss change that data and mirror it onto the current popup. onLoad puts it on a newly taken
 * popup or restores it from the bundle, and onSave writes it out. A popup that closes by itself
 * reports through onDismissed, which clears the data before passing the result on.
 */
package shadow.com.squareup.mortar;

import android.os.Bundle;
import android.os.Parcelable;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;

/**
 * Keeps what a {@link Popup} should show across views: showing data reaches the current popup,
 * or the next one taken, until the popup is dismissed.
 */
public abstract class PopupPresenter<D extends Parcelable, R> extends Presenter<Popup<D, R>> {
  private static final String WHAT_TO_SHOW = "whatToShow";

  private D whatToShow;

  public D showing() {
    return whatToShow;
  }

  public void show(D newWhatToShow) {
    if (newWhatToShow == null) throw new NullPointerException("newWhatToShow");
    // Equal data that is already held is a no-op, so a repeated call does not show the popup
    // again.
    if (newWhatToShow.equals(whatToShow)) return;
    whatToShow = newWhatToShow;
    if (hasView()) getView().show(whatToShow, true, this);
  }

  public void dismiss() {
    if (whatToShow == null) return;
    whatToShow = null;
    if (hasView() && getView().isShowing()) getView().dismiss();
  }

  /** Called by the popup when it closes, with its result. */
  public final void onDismissed(R result) {
    whatToShow = null;
    if (hasView() && getView().isShowing()) getView().dismiss();
    onPopupResult(result);
  }

  protected abstract void onPopupResult(R result);

  @Override protected BundleService extractBundleService(Popup<D, R> popup) {
    return BundleService.getBundleService(popup.getContext());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // Data held in memory wins over the bundle; the bundle only fills it when nothing is held.
    if (whatToShow == null && savedInstanceState != null) {
      whatToShow = savedInstanceState.getParcelable(WHAT_TO_SHOW);
    }
    if (whatToShow != null && !getView().isShowing()) getView().show(whatToShow, false, this);
  }

  @Override protected void onSave(Bundle outState) {
    if (whatToShow != null) outState.putParcelable(WHAT_TO_SHOW, whatToShow);
  }

  @Override public void dropView(Popup<D, R> view) {
    if (view == getView() && view.isShowing()) view.dismiss();
    super.dropView(view);
  }
}
