/*
 * Layout view of the auth spinner. It is injected from its screen's component in the constructor,
 * binds to the presenter after inflation, and unbinds when it leaves the window.
 */
package com.squareup.ui.buyer.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import javax.inject.Inject;

/** A spinner while the card is authorized, over the amount. */
public class AuthSpinnerView extends LinearLayout {
  @Inject AuthSpinnerPresenter presenter;

  private TextView title;
  private TextView amount;

  public AuthSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, AuthSpinnerScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.auth_spinner_title);
    amount = findViewById(R.id.auth_spinner_amount);
    // takeView must come after both findViewById calls. It leads to onLoad, which calls setTitle
    // and setAmount, and those would find null fields any earlier.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super, so the presenter stops using this view as it detaches.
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
