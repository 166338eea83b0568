/*
 * View that has the receipt tender screen's subcomponent inject its presenter as soon as the base
 * constructor returns, and exposes that presenter to the base class.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/** The tenders of the bill on show, for SelectReceiptTenderPresenter. */
public final class SelectReceiptTenderView extends AbstractSelectTenderView {
  @Inject SelectReceiptTenderPresenter presenter;

  public SelectReceiptTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter field is set only here, after super(); a base constructor that calls
    // presenter() sees null.
    Components.component(context, SelectReceiptTenderScreen.Component.class).inject(this);
  }

  @Override AbstractSelectTenderPresenter<?> presenter() {
    return presenter;
  }
}
