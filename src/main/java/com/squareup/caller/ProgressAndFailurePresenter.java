package com.squareup.caller;

import androidx.annotation.StringRes;

import com.squareup.receiving.FailureMessage;
import com.squareup.request.RequestMessages;
import com.squareup.util.Res;

import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Shows a call's progress (in the {@link ProgressPopup} that takes {@link #progressPresenter()})
 * from {@link #beginProgress()} until its outcome, and its failure in the {@link FailurePopup} this
 * presenter drives. Network and server errors offer a retry, which runs {@code retry}.
 */
@Deprecated
public class ProgressAndFailurePresenter<T> extends PopupPresenter<FailureMessage, Boolean> {
  private final String progressMessage;
  private final RequestMessages messages;
  private final Runnable retry;
  private final PopupPresenter<ProgressPopup.Progress, Void> progressPresenter =
      new PopupPresenter<ProgressPopup.Progress, Void>() {
        @Override protected void onPopupResult(Void result) {
        }
      };

  /**
   * @param failureTitle the title of a failure whose response gives none
   * @param retry runs the call again; null when it can't be retried
   */
  public ProgressAndFailurePresenter(Res res, @StringRes int progressMessage,
      @StringRes int failureTitle, Runnable retry) {
    this.progressMessage = res.getString(progressMessage);
    this.messages = new RequestMessages(res, failureTitle);
    this.retry = retry;
  }

  public PopupPresenter<ProgressPopup.Progress, Void> progressPresenter() {
    return progressPresenter;
  }

  public void beginProgress() {
    dismiss();
    progressPresenter.show(new ProgressPopup.Progress(progressMessage));
  }

  public void onSuccess(T response) {
    progressPresenter.dismiss();
  }

  /** A rejection; a missing title or body falls back to the default failure title or message. */
  public void onFailure(String title, String body) {
    fail(title != null ? title : messages.getDefaultFailureTitle(),
        body != null ? body : messages.getServerErrorMessage(), false);
  }

  public void onNetworkError() {
    fail(messages.getNetworkErrorTitle(), messages.getNetworkErrorMessage(), true);
  }

  public void onClientError(T response) {
    fail(messages.getDefaultFailureTitle(), messages.getServerErrorMessage(), false);
  }

  public void onServerError() {
    fail(messages.getServerErrorTitle(), messages.getServerErrorMessage(), true);
  }

  private void fail(String title, String body, boolean retryable) {
    progressPresenter.dismiss();
    show(new FailureMessage(title, body, retryable && retry != null));
  }

  @Override protected void onPopupResult(Boolean retrying) {
    if (Boolean.TRUE.equals(retrying)) retry.run();
  }
}
