package com.squareup.ui.print;

import android.app.Dialog;
import android.content.Context;

import com.squareup.flowlegacy.DialogPopup;
import com.squareup.sdk.reader.api.R;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Shows the print jobs that failed; the presenter hears true when the seller asks to print them
 * again, false when the popup is dismissed.
 */
public class PrintErrorPopup extends DialogPopup<PrintErrorPopupPresenter.PrintErrors, Boolean> {
  private final PrintErrorPopupPresenter presenter;

  public PrintErrorPopup(Context context, PrintErrorPopupPresenter presenter) {
    super(context);
    this.presenter = presenter;
  }

  @Override protected Dialog createDialog(PrintErrorPopupPresenter.PrintErrors errors,
      boolean withFlourish, PopupPresenter<PrintErrorPopupPresenter.PrintErrors, Boolean> unused) {
    return new ThemedAlertDialog.Builder(getContext())
        .setTitle(errors.title)
        .setMessage(errors.message)
        .setOnCancelListener(dialog -> presenter.onDismissed(false))
        .setPositiveButton(R.string.print_error_reprint, (dialog, which) -> presenter.onDismissed(true))
        .setNegativeButton(R.string.cancel, (dialog, which) -> presenter.onDismissed(false))
        .create();
  }
}
