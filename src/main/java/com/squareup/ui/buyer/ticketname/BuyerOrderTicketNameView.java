/*
 * Lays out the total, an optional breakdown, a name field, a cardholder-name status line, a
 * progress indicator and a skip button, and passes taps and back presses to the injected
 * presenter. The constructor injects the presenter. onFinishInflate looks up the children, wires
 * the status line and the continue button, and only then hands the view to the presenter, which
 * fills it through the package-private setters. Detaching drops the view from the presenter before
 * the superclass detaches, pairing with takeView.
 */
package com.squareup.ui.buyer.ticketname;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;
import javax.inject.Inject;

/**
 * The order's name for its kitchen ticket, over the total: typed in, taken from the cardholder's
 * name the reader read (tapping the offer), or skipped.
 */
public class BuyerOrderTicketNameView extends LinearLayout implements HandlesBack {
  @Inject BuyerOrderTicketNamePresenter presenter;

  private TextView total;
  private TextView subtitle;
  private EditText name;
  private TextView cardholderStatus;
  private View progress;
  private View skip;

  public BuyerOrderTicketNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting here sets presenter before onFinishInflate uses it; the context must reach a
    // BuyerOrderTicketNameScreen.Component.
    Components.component(context, BuyerOrderTicketNameScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    total = findViewById(R.id.buyer_ticket_name_total);
    subtitle = findViewById(R.id.buyer_ticket_name_subtitle);
    name = findViewById(R.id.buyer_ticket_name_input);
    cardholderStatus = findViewById(R.id.buyer_ticket_name_cardholder_status);
    progress = findViewById(R.id.buyer_ticket_name_progress);
    skip = findViewById(R.id.buyer_ticket_name_skip);
    cardholderStatus.setOnClickListener(v -> presenter.onCardholderStatusClicked());
    findViewById(R.id.buyer_ticket_name_continue).setOnClickListener(v -> presenter.onInputOrderName());
    // This comes last so that any setter the presenter calls from takeView finds its child view
    // already looked up.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setTotal(CharSequence text) {
    total.setText(text);
  }

  /** The amount's breakdown (tip, gratuity), or none. */
  void setSubtitle(CharSequence text) {
    subtitle.setText(text);
    // Null hides the line so it takes no space; any non-null text, even an empty one, shows it.
    subtitle.setVisibility(text == null ? GONE : VISIBLE);
  }

  /** The buyer may go on without a name. */
  void setSkipButton() {
    skip.setVisibility(VISIBLE);
    // Only this method attaches the skip listener, so until it runs, skip has no handler.
    skip.setOnClickListener(v -> presenter.onSkipOrderName());
  }

  String getOrderTicketName() {
    // Returns the text as typed, not trimmed; an empty field gives an empty string.
    return name.getText().toString();
  }

  void setOrderTicketName(String text) {
    name.setText(text);
  }

  void selectAllText() {
    name.selectAll();
  }

  /** What became of the cardholder's name: being read, unavailable, or offered; null for nothing. */
  void setCardholderNameStatus(String text) {
    cardholderStatus.setText(text);
  }

  void setCardholderClickable(boolean clickable) {
    // The listener set in onFinishInflate stays attached; with clickable false, taps no longer
    // reach it.
    cardholderStatus.setClickable(clickable);
  }

  void setProgressVisible(boolean visible) {
    progress.setVisibility(visible ? VISIBLE : GONE);
  }

  void requestInitialFocus() {
    name.requestFocus();
    InputMethodManager keyboard =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // If the service is missing, the field still gets focus but no keyboard is asked for;
    // SHOW_IMPLICIT leaves the system free to decline.
    if (keyboard != null) keyboard.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
  }

  void hideKeyboard() {
    Views.hideSoftKeyboard(name);
  }
}
