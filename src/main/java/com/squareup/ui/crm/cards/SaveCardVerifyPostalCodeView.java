/*
 * Holds the postal code field and its error line, and forwards continue and cancel taps to the
 * screen's presenter. The presenter is injected in the constructor. It is attached once inflation
 * has found the children and wired both buttons, and detached when the view leaves the window.
 * Validation happens in the presenter, which calls showError back when it rejects a code.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;

import javax.inject.Inject;

/** The dipped card's postal code field, with continue and cancel. */
public class SaveCardVerifyPostalCodeView extends LinearLayout {
  @Inject SaveCardVerifyPostalCodeScreen.Presenter presenter;

  private EditText postalCode;
  private TextView error;

  public SaveCardVerifyPostalCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting here means the click listeners set in onFinishInflate always find a presenter.
    Components.component(context, SaveCardVerifyPostalCodeScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    postalCode = findViewById(R.id.crm_save_card_postal_code);
    error = findViewById(R.id.crm_save_card_postal_code_error);
    findViewById(R.id.crm_save_card_postal_code_continue).setOnClickListener(
        v -> presenter.onContinueClicked(postalCode.getText().toString()));
    findViewById(R.id.crm_save_card_postal_code_cancel).setOnClickListener(
        v -> presenter.onCancelClicked());
    // Taken only after both buttons are wired and the error view is found, so the presenter can
    // call showError straight away.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Released before the superclass call so the presenter stops holding a view that has left the
    // window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void showError(CharSequence text) {
    error.setText(text);
    error.setVisibility(VISIBLE);
  }
}
