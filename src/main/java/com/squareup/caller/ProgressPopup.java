/*
 * Shows an indeterminate progress dialog whose message can be updated, or switched to a completed
 * state that dismisses itself. The dialog, its content view and the coordinator that drives that
 * view are created on the first show and held together in one state object until dismiss clears
 * it. Each later show reuses that state: an incomplete Progress updates the message, while a
 * complete one shows the final message and subscribes to the coordinator's auto-dismiss. The
 * constructor injects the coordinator provider from the parent component.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.ui.DialogDestroyer;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Completable;

import javax.inject.Inject;

import shadow.com.squareup.coordinators.CoordinatorProvider;
import shadow.com.squareup.coordinators.Coordinators;
import shadow.com.squareup.mortar.Popup;
import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Indeterminate progress bar.
 */
public class ProgressPopup implements Popup<ProgressPopup.Progress, Void> {
  private final Context context;
  private DialogState dialogState;
  @Inject ProgressDialogCoordinator.Provider coordinatorProvider;

  public ProgressPopup(Context context) {
    this.context = context;
    // Injection must happen here, since show reads coordinatorProvider when it builds the first
    // dialog.
    Components.componentInParent(context, ProgressPopup.Component.class).inject(this);
  }

  /**
   * Message to show, and whether the work it describes has completed.
   */
  public static class Progress implements Parcelable {
    public static final Parcelable.Creator<Progress> CREATOR = new Parcelable.Creator<Progress>() {
      @Override public Progress createFromParcel(Parcel source) {
        String message = source.readString();
        // Fields are read in the same order writeToParcel writes them, and the flag is stored as
        // the int 1 or 0.
        boolean complete = source.readInt() == 1;
        return new Progress(message, complete);
      }

      @Override public Progress[] newArray(int size) {
        return new Progress[size];
      }
    };

    public final String message;
    public final boolean complete;

    public Progress(String message) {
      this(message, false);
    }

    public Progress(String message, boolean complete) {
      this.message = message;
      this.complete = complete;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(message);
      dest.writeInt(complete ? 1 : 0);
    }

    @Override public int describeContents() {
      return 0;
    }
  }

  /** Bits managed for each active dialog. */
  private static class DialogState implements DialogInterface.OnDismissListener {
    private final PopupPresenter<Progress, Void> presenter;
    private final Dialog dialog;
    private final View container;
    /**
     * Assigned by the binding lambda in the constructor; the show and cancel methods reach the
     * coordinator through this field.
     */
    private ProgressDialogCoordinator coordinator;

    DialogState(PopupPresenter<Progress, Void> presenter, Dialog dialog, View container,
        CoordinatorProvider provider) {
      this.presenter = presenter;

      this.dialog = dialog;
      this.container = container;

      Coordinators.bind(container, view -> {
            coordinator = (ProgressDialogCoordinator) provider.provideCoordinator(view);
            return coordinator;
          }
      );

      dialog.setOnDismissListener(this);
    }

    void showProgress(String message) {
      coordinator.showProgress(message);
    }

    Completable showComplete(String message) {
      return coordinator.showComplete(message);
    }

    public void cancelAutoDismiss() {
      coordinator.cancelAutoDismiss();
    }

    @Override public void onDismiss(DialogInterface dialog) {
      // Any dismissal of the dialog, including one started by the auto-dismiss, reports back to
      // the presenter with no result.
      presenter.onDismissed(null);
    }
  }

  @Override public void show(Progress data, boolean forceDismissFirst,
      PopupPresenter<Progress, Void> presenter) {
    if (dialogState == null) {
      View container = ProgressDialogCoordinator.inflate(context);
      Dialog dialog = ProgressDialogCoordinator.createDialog(container);
      dialogState = new DialogState(presenter, dialog, container, coordinatorProvider);
    }

    // A completed Progress switches the dialog to its final message and starts the auto-dismiss,
    // while any other Progress only updates the message.
    if (data.complete) {
      Completable autoDismiss = dialogState.showComplete(data.message);
      // The auto-dismiss subscription is disposed when the container detaches, so a removed view
      // does not dismiss later.
      Rx2Views.disposeOnDetach(dialogState.container, () -> autoDismiss.subscribe(this::dismiss));
    } else {
      dialogState.showProgress(data.message);
    }

    Dialog dialog = dialogState.dialog;
    if (!dialog.isShowing()) {
      DialogDestroyer.get(context).show(dialog);
    }
  }

  @Override public boolean isShowing() {
    return dialogState != null;
  }

  @Override public void dismiss() {
    // dismiss expects an active dialog state; it stops any pending auto-dismiss before closing the
    // dialog and drops the state, so the next show builds a new dialog.
    dialogState.cancelAutoDismiss();
    DialogDestroyer.get(context).dismiss(dialogState.dialog);
    dialogState = null;
  }

  @Override public Context getContext() {
    return context;
  }

  /**
   * Like dismiss, this needs the dialog to have been shown and not yet dismissed.
   */
  Dialog getDialog() {
    return dialogState.dialog;
  }

  /** Injects the dependencies of {@link ProgressPopup}. */
  public interface Component {
    void inject(ProgressPopup popup);
  }
}
