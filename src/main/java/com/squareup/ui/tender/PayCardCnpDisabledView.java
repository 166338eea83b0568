/*
 * Shows the action bar and message text of PayCardCnpDisabledScreen and passes back presses to its
 * presenter, which fills in both. The presenter is injected in the constructor, the children are
 * bound in onFinishInflate before takeView, and the view is dropped on detach.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/** Shows why keyed-in cards are off, on {@link PayCardCnpDisabledScreen}. */
public class PayCardCnpDisabledView extends LinearLayout implements HandlesBack {
  @Inject PayCardCnpDisabledScreen.Presenter presenter;

  private MarinActionBar actionBar;
  private TextView message;

  public PayCardCnpDisabledView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PayCardCnpDisabledScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    message = findViewById(R.id.pay_card_cnp_disabled_message);
    // The message view must be bound first, because the presenter's onLoad sets its text through
    // setMessage.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  /**
   * Takes a string resource id, either the insert-or-tap text or the swipe text chosen in the
   * presenter's onLoad, not literal text.
   */
  void setMessage(int text) {
    message.setText(text);
  }
}
