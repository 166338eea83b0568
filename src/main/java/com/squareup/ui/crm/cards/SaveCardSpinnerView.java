/*
 * Shows the card-saving screen in one of two states: a spinner alone, or an outcome message with a
 * done button. The view injects its presenter from the screen component found through its context
 * while it is being constructed. It hands itself to the presenter once inflation has found its
 * children and unregisters when detached. showSpinner and showOutcome switch between the two
 * states.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;

import javax.inject.Inject;

/** A spinner while the card is linked, then the outcome and a done button. */
public class SaveCardSpinnerView extends LinearLayout {
  @Inject SaveCardSpinnerScreen.Presenter presenter;

  private View spinner;
  private TextView message;
  private View doneButton;

  public SaveCardSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting in the constructor means presenter is already set when onFinishInflate wires the
    // done button and calls takeView.
    Components.component(context, SaveCardSpinnerScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    spinner = findViewById(R.id.crm_save_card_spinner);
    message = findViewById(R.id.crm_save_card_message);
    doneButton = findViewById(R.id.crm_save_card_done);
    doneButton.setOnClickListener(v -> presenter.onDoneClicked());
    // Registered only after all three children are found and the done listener is set, because the
    // presenter may start updating the view as soon as it is taken.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before the superclass call so the presenter lets go of this view while it leaves the
    // window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Hides the message and the done button so that only progress shows.
   */
  void showSpinner() {
    spinner.setVisibility(VISIBLE);
    message.setVisibility(GONE);
    doneButton.setVisibility(GONE);
  }

  /** The card saved, or why it was not. */
  void showOutcome(CharSequence text) {
    spinner.setVisibility(GONE);
    message.setText(text);
    message.setVisibility(VISIBLE);
    doneButton.setVisibility(VISIBLE);
  }
}
