/*
 * View that, right after construction, has the gift receipt screen's subcomponent inject its
 * presenter, then hands it to the base class through presenter().
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/** The tenders of the bill on show, for SelectGiftReceiptTenderPresenter. */
public final class SelectGiftReceiptTenderView extends AbstractSelectTenderView {
  @Inject SelectGiftReceiptTenderPresenter presenter;

  public SelectGiftReceiptTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs after super(), so presenter() is still null if the base constructor calls it.
    Components.component(context, SelectGiftReceiptTenderScreen.Component.class).inject(this);
  }

  @Override AbstractSelectTenderPresenter<?> presenter() {
    return presenter;
  }
}
