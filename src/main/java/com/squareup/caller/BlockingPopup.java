/*
 * Shows one full-screen, non-cancelable dialog that is built on the first show and reused until
 * dismissed. isShowing reports whether a dialog is held, not whether it is on screen. After
 * dismiss drops the reference, the next show builds a fresh dialog.
 */
package com.squareup.caller;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;

import com.squareup.dialog.GlassDialog;
import com.squareup.ui.DialogDestroyer;
import com.squareup.ui.Showing;
import com.squareup.util.Dialogs;

import shadow.com.squareup.mortar.Popup;
import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Shows a full-screen, non-cancelable dialog that blocks all events from falling through.
 */
public class BlockingPopup implements Popup<Showing, Void> {
  private final Context context;

  public BlockingPopup(Context context) {
    this.context = context;
  }

  private Dialog dialog;

  @Override public void show(Showing showing, boolean replacing, PopupPresenter<Showing, Void> presenter) {
    // The dialog is built once; it is non-cancelable and stretched to the full window so that it
    // covers the screen.
    if (dialog == null) {
      dialog = new GlassDialog(context,
          com.squareup.sdk.reader.api.R.style.Theme_Noho_Dialog_NoBackground_NoDim);
      dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
      dialog.setCancelable(false);
      dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
    }

    // A repeated show on a visible dialog does nothing, so the dialog is not shown twice.
    if (!dialog.isShowing()) {
      DialogDestroyer.get(context).show(dialog);
    }
  }

  @Override public boolean isShowing() {
    return dialog != null;
  }

  @Override public void dismiss() {
    DialogDestroyer.get(context).dismiss(dialog);
    // Dropping the reference makes isShowing false and forces the next show to build a new dialog.
    dialog = null;
  }

  @Override public Context getContext() {
    return context;
  }
}
