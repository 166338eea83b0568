package com.squareup.ui.buyer.emv.progress;

import shadow.mortar.ViewPresenter;

/** Runs an {@link EmvProgressView} for one step of a chip payment. */
public abstract class EmvProgressPresenter extends ViewPresenter<EmvProgressView> {
  /** The buyer or the seller asks to stop the payment. */
  protected abstract void onCancelClicked();
}
