/*
 * Layout view of the approved message. It takes its presenter from the screen's component in the
 * constructor, binds after inflation and unbinds on detaching.
 */
package com.squareup.ui.buyer.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import javax.inject.Inject;

/** "Approved", over the amount paid. */
public class EmvApprovedView extends LinearLayout {
  @Inject EmvApprovedScreen.Presenter presenter;

  private TextView title;
  private TextView amount;

  public EmvApprovedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, EmvApprovedScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.emv_approved_title);
    amount = findViewById(R.id.emv_approved_amount);
    // Comes after findViewById because takeView leads to onLoad, which calls setTitle and
    // setAmount on these fields.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Unbinds before super's detach, so the presenter stops using this view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setTitle(CharSequence text) {
    title.setText(text);
  }

  void setAmount(CharSequence text) {
    amount.setText(text);
  }
}
