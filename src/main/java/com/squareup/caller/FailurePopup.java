package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;

import com.squareup.flowlegacy.DialogPopup;
import com.squareup.receiving.FailureMessage;
import com.squareup.sdk.reader.api.R;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Tells of a call that failed; a retryable failure offers to try again. The presenter hears true
 * for a retry, false when the failure is dismissed.
 */
public class FailurePopup extends DialogPopup<FailureMessage, Boolean> {
  public FailurePopup(Context context) {
    super(context);
  }

  @Override protected Dialog createDialog(FailureMessage failure, boolean withFlourish,
      PopupPresenter<FailureMessage, Boolean> presenter) {
    ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(getContext())
        .setTitle(failure.getTitle())
        .setMessage(failure.getBody())
        .setOnCancelListener(dialog -> presenter.onDismissed(false));
    if (failure.getRetryable()) {
      builder.setPositiveButton(R.string.retry, (dialog, which) -> presenter.onDismissed(true))
          .setNegativeButton(R.string.cancel, (dialog, which) -> presenter.onDismissed(false));
    } else {
      builder.setPositiveButton(R.string.ok, (dialog, which) -> presenter.onDismissed(false));
    }
    return builder.create();
  }
}
