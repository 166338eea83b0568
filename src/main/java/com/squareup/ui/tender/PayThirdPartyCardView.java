/*
 * Holds the sale total, an amount field and a note field, and forwards amount edits and back
 * presses to an AbstractThirdPartyCardPresenter. The constructor looks at the container key in the
 * context to pick which screen's component injects the view, and so which presenter it gets.
 * onFinishInflate sets the total, lets the presenter configure the amount field, adds the change
 * listener and only then calls takeView. The presenter reads and writes both fields through the
 * package-private getters and setters.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.ContainerTreeKey;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.widgets.SelectableEditText;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * The amount and note of a card payment taken outside the app, under the sale's total. Its
 * presenter comes from the screen that shows it: {@link PayThirdPartyCardScreen} or
 * {@link ThirdPartyCardChargedScreen}.
 */
public class PayThirdPartyCardView extends LinearLayout implements HandlesBack {
  @Inject AbstractThirdPartyCardPresenter presenter;
  @Inject TenderScopeRunner tenderScopeRunner;

  private MarinActionBar actionBar;
  private SelectableEditText amount;
  private EditText note;

  public PayThirdPartyCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // When the key is a ThirdPartyCardChargedScreen, that screen's component is used; any other
    // key falls to PayThirdPartyCardScreen's component.
    Object key = ContainerTreeKey.get(context);
    if (key instanceof ThirdPartyCardChargedScreen) {
      Components.component(context, ThirdPartyCardChargedScreen.Component.class).inject(this);
    } else {
      Components.component(context, PayThirdPartyCardScreen.Component.class).inject(this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    TextView total = findViewById(R.id.pay_third_party_card_total);
    // The total is set once, at inflation, and is not refreshed afterwards.
    total.setText(tenderScopeRunner.getFormattedTotal());
    amount = findViewById(R.id.pay_third_party_card_amount);
    note = findViewById(R.id.pay_third_party_card_note);
    // Runs before the text watcher is added, so any text set up here does not trigger
    // onAmountChanged.
    presenter.configureAmount(amount);
    amount.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // Fires on every edit, including text the presenter sets through setAmount after takeView.
        presenter.onAmountChanged();
      }
    });
    // Comes after every field is bound, so the presenter can call setAmount, setNote and
    // setActionBarConfig when it takes the view.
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

  void setAmount(CharSequence text) {
    amount.setText(text);
  }

  CharSequence getAmount() {
    return amount.getText();
  }

  void setNote(CharSequence text) {
    note.setText(text);
  }

  String getNote() {
    // toString returns a String copy, so later edits to the field do not change a note already
    // read.
    return note.getText().toString();
  }
}
