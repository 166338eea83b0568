/*
 * The order-name screen's view. It finds its widgets after inflation and forwards the continue
 * button, status taps and back presses to the presenter. It also exposes small setters and getters
 * that the presenter drives. It injects itself from the screen's component in its constructor.
 * takeView in onFinishInflate and dropView on detach bracket the time the presenter can reach it.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * The order's name, typed in or taken from the cardholder's name a dipped card gave (tapping the
 * offer), over the sale's total.
 */
public class TenderOrderTicketNameView extends LinearLayout implements HandlesBack {
  @Inject TenderOrderTicketNamePresenter presenter;
  @Inject Device device;

  private MarinActionBar actionBar;
  private TextView total;
  private EditText name;
  private TextView cardholderStatus;
  private View progress;

  public TenderOrderTicketNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here, before onFinishInflate, which reads both device and presenter.
    Components.component(context, TenderOrderTicketNameScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    total = findViewById(R.id.tender_ticket_name_total);
    // A phone has no room for the total beside the name.
    total.setVisibility(device.isPhone() ? GONE : VISIBLE);
    name = findViewById(R.id.tender_ticket_name_input);
    cardholderStatus = findViewById(R.id.tender_ticket_name_cardholder_status);
    progress = findViewById(R.id.tender_ticket_name_progress);
    cardholderStatus.setOnClickListener(v -> presenter.onCardholderStatusClicked());
    findViewById(R.id.tender_ticket_name_continue).setOnClickListener(
        v -> presenter.onCommitOrderName());
    // Taken last, after every widget is found, because a Mortar view presenter calls onLoad as the
    // view is taken, and onLoad immediately calls the setters.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before the super call, so the presenter's hasView() checks are false from then on
    // and its listeners stop touching this view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void setTotal(CharSequence text) {
    total.setText(text);
  }

  String getOrderTicketName() {
    return name.getText().toString();
  }

  void setOrderTicketName(String text) {
    name.setText(text);
  }

  void selectAllText() {
    name.selectAll();
  }

  void setCardholderNameStatus(String text) {
    cardholderStatus.setText(text);
  }

  void setCardholderClickable(boolean clickable) {
    cardholderStatus.setClickable(clickable);
  }

  void setProgressVisible(boolean visible) {
    progress.setVisibility(visible ? VISIBLE : GONE);
  }

  void requestInitialFocus() {
    name.requestFocus();
    // SHOW_IMPLICIT asks for the keyboard without forcing it. A null service just leaves the
    // keyboard hidden while the field still has focus.
    InputMethodManager keyboard =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (keyboard != null) keyboard.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
  }

  void hideKeyboard() {
    Views.hideSoftKeyboard(name);
  }
}
