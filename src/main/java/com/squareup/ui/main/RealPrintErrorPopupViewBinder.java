/*
 * Connects a print error popup to its presenter. Each attach builds a new popup for the given
 * Context and hands it to the presenter, and detach drops that same popup from the presenter.
 */
package com.squareup.ui.main;

import android.content.Context;

import com.squareup.ui.print.PrintErrorPopup;
import com.squareup.ui.print.PrintErrorPopupPresenter;

import javax.inject.Inject;

public class RealPrintErrorPopupViewBinder implements PrintErrorPopupViewBinder {

  private final PrintErrorPopupPresenter printErrorPopupPresenter;
  /**
   * Keeps the most recently attached popup, so that detach drops the same view that attach gave to
   * the presenter.
   */
  private PrintErrorPopup printErrorPopup;

  @Inject RealPrintErrorPopupViewBinder(PrintErrorPopupPresenter printErrorPopupPresenter) {
    this.printErrorPopupPresenter = printErrorPopupPresenter;
  }

  @Override public void attachPrintErrorPopup(Context context) {
    printErrorPopup = new PrintErrorPopup(context, printErrorPopupPresenter);
    printErrorPopupPresenter.takeView(printErrorPopup);
  }

  @Override public void detachPrintErrorPopup() {
    printErrorPopupPresenter.dropView(printErrorPopup);
  }
}
