/*
 * View for the coupon offer. Injection in the constructor gives it the presenter, onFinishInflate
 * wires both buttons and hands the view to the presenter, and detaching hands it back. The
 * presenter fills the text fields through show().
 */
package com.squareup.ui.buyer.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import javax.inject.Inject;

/** The coupon the buyer earned, what it takes off and the amount, with use and keep. */
public class PostAuthCouponView extends LinearLayout {
  @Inject PostAuthCouponPresenter presenter;

  private TextView discount;
  private TextView amount;

  public PostAuthCouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injected in the constructor so that presenter is already set when onFinishInflate uses it.
    Components.component(context, PostAuthCouponScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    discount = findViewById(R.id.post_auth_coupon_discount);
    amount = findViewById(R.id.post_auth_coupon_amount);
    findViewById(R.id.post_auth_coupon_redeem).setOnClickListener(v -> presenter.onRedeemClicked());
    findViewById(R.id.post_auth_coupon_decline).setOnClickListener(v -> presenter.onDeclineClicked());
    // Taken last because the presenter's onLoad can call show(), which needs discount and amount
    // to be found already.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void show(CharSequence discountText, CharSequence amountText) {
    discount.setText(discountText);
    amount.setText(amountText);
  }
}
