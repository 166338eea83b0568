package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.dialog.GlassDialog;
import com.squareup.sdk.reader.api.R;
import com.squareup.thread.enforcer.ThreadEnforcer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/**
 * The view of {@link ProgressPopup}'s dialog: a spinner with the work's message, then the message
 * of the work done, which dismisses itself after a moment.
 */
public class ProgressDialogCoordinator extends Coordinator {
  static final long AUTO_DISMISS_MS = 1_500;

  private final Scheduler mainScheduler;
  private final ThreadEnforcer mainThreadEnforcer;
  private ProgressBar spinner;
  private TextView message;
  private boolean autoDismiss;

  ProgressDialogCoordinator(Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer) {
    this.mainScheduler = mainScheduler;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  static View inflate(Context context) {
    return LayoutInflater.from(context).inflate(R.layout.progress_popup, null);
  }

  /** A dialog that covers the screen, can't be canceled and holds {@code container}. */
  static Dialog createDialog(View container) {
    Dialog dialog = new GlassDialog(container.getContext(), R.style.Theme_Noho_Dialog_NoBackground);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(container);
    return dialog;
  }

  @Override public void attach(View view) {
    super.attach(view);
    spinner = view.findViewById(R.id.progress_popup_spinner);
    message = view.findViewById(R.id.progress_popup_message);
  }

  void showProgress(String text) {
    mainThreadEnforcer.confine();
    spinner.setVisibility(View.VISIBLE);
    message.setText(text);
  }

  /** Shows {@code text} as the work's end; completes when the dialog should go. */
  Completable showComplete(String text) {
    mainThreadEnforcer.confine();
    spinner.setVisibility(View.GONE);
    message.setText(text);
    autoDismiss = true;
    return Completable.timer(AUTO_DISMISS_MS, TimeUnit.MILLISECONDS, mainScheduler)
        .andThen(Completable.defer(() -> autoDismiss ? Completable.complete() : Completable.never()));
  }

  /** The dialog goes another way: a pending auto-dismiss is dropped. */
  void cancelAutoDismiss() {
    autoDismiss = false;
  }

  /** Makes the coordinator of each progress dialog. */
  public static class Provider implements CoordinatorProvider {
    private final Scheduler mainScheduler;
    private final ThreadEnforcer mainThreadEnforcer;

    @Inject public Provider(Scheduler mainScheduler, ThreadEnforcer mainThreadEnforcer) {
      this.mainScheduler = mainScheduler;
      this.mainThreadEnforcer = mainThreadEnforcer;
    }

    @Override public Coordinator provideCoordinator(View view) {
      return new ProgressDialogCoordinator(mainScheduler, mainThreadEnforcer);
    }
  }
}
