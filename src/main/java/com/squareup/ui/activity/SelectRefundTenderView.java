/*
 * View whose constructor has the refund tender screen's subcomponent inject the presenter, which
 * presenter() then hands to the base class.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/** The tenders of the bill on show, for SelectRefundTenderPresenter. */
public final class SelectRefundTenderView extends AbstractSelectTenderView {
  @Inject SelectRefundTenderPresenter presenter;

  public SelectRefundTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter is set only after super() returns, so a base constructor that calls
    // presenter() would get null.
    Components.component(context, SelectRefundTenderScreen.Component.class).inject(this);
  }

  @Override AbstractSelectTenderPresenter<?> presenter() {
    return presenter;
  }
}
