/*
 * Presenter for the blocking popup: show displays it and, when given a runnable, schedules that
 * runnable on the main thread after half a second; dismiss cancels any scheduled runnable before
 * closing the popup.
 */
package com.squareup.caller;

import com.squareup.thread.executor.MainThread;
import com.squareup.ui.Showing;

import shadow.com.squareup.mortar.PopupPresenter;

/**
 * Unlike other popup presenters, {@link #show} takes a {@link Runnable} that it will execute
 * after a delay.
 */
public class BlockingPopupPresenter extends PopupPresenter<Showing, Void> {
  private static final int DELAY_MS = 500;

  private final MainThread mainThread;
  private Runnable delayedRunnable;

  public BlockingPopupPresenter(MainThread mainThread) {
    this.mainThread = mainThread;
  }

  public void show(Runnable runnable) {
    super.show(new Showing());
    if (runnable != null) {
      // The method-reference wrapper is stored because dismiss must pass this exact instance to
      // cancel.
      delayedRunnable = runnable::run;
      mainThread.executeDelayed(delayedRunnable, DELAY_MS);
    }
  }

  @Override public void dismiss() {
    if (delayedRunnable != null) {
      mainThread.cancel(delayedRunnable);
    }
    super.dismiss();
  }

  /**
   * The popup yields no result, so there is nothing to handle.
   */
  @Override protected void onPopupResult(Void result) {
  }
}
