/*
 * Shows an alert that split tender is unavailable and reports its dismissal back to a workflow.
 * create() waits for the first screen emitted by the stored stream, builds a themed dialog from
 * it, and wires both cancel and the OK button to send the same dismissed event to that screen's
 * workflow.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.app.Dialog;
import android.content.Context;

import com.squareup.sdk.reader.api.R;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;
import com.squareup.workflow.pos.legacy.Screen;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

/**
 * Holds the screen stream; it is only subscribed when create() is called, not when the factory is
 * built.
 */
class SplitTenderWarningDialogFactory implements DialogFactory {
  private final Observable<Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed>> screens;

  SplitTenderWarningDialogFactory(
      Observable<Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed>> screens
  ) {
    this.screens = screens;
  }

  @Override public Single<Dialog> create(Context context) {
    // firstOrError takes only the first screen and ignores any later ones; if the stream completes
    // without emitting, the returned Single fails instead of producing a dialog.
    return screens.firstOrError()
        .map(screen -> new ThemedAlertDialog.Builder(context)
            .setTitle(R.string.split_tender_unavailable_title)
            .setMessage(R.string.split_tender_unavailable_message)
            .setOnCancelListener(di -> screen.workflow.sendEvent(SplitTenderWarningDialog.SplitTenderWarningDismissed.INSTANCE))
            .setPositiveButton(R.string.split_tender_warning_ok, (di, i) -> {
              // OK sends the same event as cancel, so the workflow sees a single dismissal signal
              // whether the user taps OK or backs out.
              screen.workflow.sendEvent(SplitTenderWarningDialog.SplitTenderWarningDismissed.INSTANCE);
            })
            .create()
        );
  }
}
