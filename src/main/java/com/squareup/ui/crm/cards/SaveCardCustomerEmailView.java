/*
 * Inflated view for the email step. Its constructor injects the presenter and the resources.
 * onFinishInflate finds the message, field and error views, sets the hint, wires continue and
 * cancel, and then registers with the presenter. The presenter fills the message and reports
 * errors back through setMessage and showError.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

import javax.inject.Inject;

/** The customer's email field, with continue and cancel. */
public class SaveCardCustomerEmailView extends LinearLayout {
  @Inject SaveCardCustomerEmailScreen.Presenter presenter;
  @Inject Res res;

  private TextView message;
  private EditText email;
  private TextView error;

  public SaveCardCustomerEmailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, SaveCardCustomerEmailScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    message = findViewById(R.id.crm_save_card_email_message);
    email = findViewById(R.id.crm_save_card_email);
    error = findViewById(R.id.crm_save_card_email_error);
    email.setHint(res.getString(R.string.crm_cardonfile_customer_email_hint));
    findViewById(R.id.crm_save_card_email_continue).setOnClickListener(
        v -> presenter.onContinueClicked(email.getText().toString()));
    findViewById(R.id.crm_save_card_email_cancel).setOnClickListener(
        v -> presenter.onCancelClicked());
    // Because registration comes after the lookups, setMessage called from the presenter's onLoad
    // finds message already set.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setMessage(CharSequence text) {
    message.setText(text);
  }

  void showError(CharSequence text) {
    error.setText(text);
    // Each new error replaces the previous text in the same view.
    error.setVisibility(VISIBLE);
  }
}
