/*
 * Shows the contactless payment prompt: a title and an amount whose text the injected presenter
 * sets through setTitle and setAmount, and a cancel button whose clicks go to the presenter. The
 * view gets its presenter when it is built, hands itself over with takeView once inflated, and
 * drops itself when it leaves the window.
 */
package com.squareup.ui.buyer.emv.contactless;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import javax.inject.Inject;

/** Asks the buyer to tap (or insert) the card, over the amount, with a way to cancel. */
public class PayContactlessView extends LinearLayout {
  @Inject PayContactlessScreen.Presenter presenter;

  private TextView title;
  private TextView amount;

  public PayContactlessView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PayContactlessScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.pay_contactless_title);
    amount = findViewById(R.id.pay_contactless_amount);
    findViewById(R.id.pay_contactless_cancel).setOnClickListener(v -> presenter.onCancelClicked());
    // This comes last so the title and amount views are already bound if the presenter writes to
    // them as it takes the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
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
