package com.squareup.flowlegacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import com.squareup.ui.DialogDestroyer;

import shadow.com.squareup.mortar.Popup;
import shadow.com.squareup.mortar.PopupPresenter;

/**
 * A base class for dialog-based popups.
 *
 * <p>Subclasses build the dialog in {@link #createDialog}; showing and dismissing it goes
 * through the {@link DialogDestroyer} of the popup's context.
 */
@Deprecated
public abstract class DialogPopup<D extends Parcelable, R> implements Popup<D, R> {
  private final Context context;
  private Dialog dialog;

  public DialogPopup(Context context) {
    this.context = context;
  }

  @Override public void show(D data, boolean wasBackPressed, PopupPresenter<D, R> presenter) {
    // Showing again replaces the current dialog. The old one is dismissed through the destroyer
    // before the new one is built, so this popup holds at most one dialog.
    if (isShowing()) {
      getFragileDialogs().dismiss(dialog);
      dialog = null;
    }
    dialog = createDialog(data, wasBackPressed, presenter);
    getFragileDialogs().show(dialog);
  }

  @Override public boolean isShowing() {
    // A dialog closed by other means still sits in the field but counts as not showing. dismiss()
    // then returns early and leaves the field as it is.
    return dialog != null && dialog.isShowing();
  }

  @Override public void dismiss() {
    if (!isShowing()) return;
    getFragileDialogs().dismiss(dialog);
    dialog = null;
  }

  @Override public Context getContext() {
    return context;
  }

  /**
   * Returns the decor view for this popup's window, or null if not available.
   */
  protected View getDialogDecorViewOrNull() {
    if (dialog == null) {
      return null;
    }
    Window window = dialog.getWindow();
    if (window == null) {
      return null;
    }
    return window.peekDecorView();
  }

  public Bundle onSaveInstanceState() {
    // Null before the first show and after dismiss().
    return dialog != null ? dialog.onSaveInstanceState() : null;
  }

  public void onRestoreInstanceState(Bundle savedState) {
    if (dialog != null) {
      dialog.onRestoreInstanceState(savedState);
    }
  }

  private DialogDestroyer getFragileDialogs() {
    return DialogDestroyer.get(context);
  }

  protected abstract Dialog createDialog(D data, boolean wasBackPressed,
      PopupPresenter<D, R> presenter);
}
