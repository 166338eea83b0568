/*
 * Inflated view of the payment error screen. The constructor injects the presenter from the
 * screen's component. onFinishInflate looks up the three text views, wires Done to the presenter
 * and then calls takeView. onDetachedFromWindow calls dropView. The presenter writes all three
 * texts at once through show().
 */
package com.squareup.ui.buyer.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import javax.inject.Inject;

/** Why the payment failed, over its amount, and a button to end it. */
public class PaymentErrorView extends LinearLayout {
  @Inject PaymentErrorPresenter presenter;

  private TextView title;
  private TextView message;
  private TextView amount;

  public PaymentErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PaymentErrorScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.payment_error_title);
    message = findViewById(R.id.payment_error_message);
    amount = findViewById(R.id.payment_error_amount);
    findViewById(R.id.payment_error_done).setOnClickListener(v -> presenter.onDoneClicked());
    // takeView comes after the lookups because the presenter's onLoad calls show(), which needs
    // the title, message and amount fields.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void show(CharSequence titleText, CharSequence messageText, CharSequence amountText) {
    title.setText(titleText);
    message.setText(messageText);
    amount.setText(amountText);
  }
}
