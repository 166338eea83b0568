/*
 * Inflates one ChooseCardOnFileRowView per card into the rows container and shows or hides the
 * fees message, as ChooseCardOnFileScreen.Presenter directs. Back presses also go to that
 * presenter.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

/** The customer's cards on file, one row each, over the keyed-in fees' message. */
public class ChooseCardOnFileView extends LinearLayout implements HandlesBack {
  @Inject ChooseCardOnFileScreen.Presenter presenter;

  private MarinActionBar actionBar;
  private LinearLayout rows;
  private TextView feesMessage;

  public ChooseCardOnFileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ChooseCardOnFileScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    rows = findViewById(R.id.choose_card_on_file_rows);
    feesMessage = findViewById(R.id.choose_card_on_file_fees_message);
    // Comes last because the presenter's onLoad immediately uses actionBar, feesMessage and rows.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * The presenter's onBackPressed always returns true, so the press is consumed here.
   */
  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void setFeesMessage(TextModel<CharSequence> message) {
    // A null model hides the text view instead of showing an empty message; only a non-null model
    // is evaluated against this context.
    feesMessage.setVisibility(message == null ? GONE : VISIBLE);
    if (message != null) feesMessage.setText(message.evaluate(getContext()));
  }

  void setCards(List<InstrumentDetails> cards) {
    // Clears the container first, so a second load replaces the rows instead of appending, and an
    // empty list leaves the container empty.
    rows.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (InstrumentDetails card : cards) {
      ChooseCardOnFileRowView row =
          (ChooseCardOnFileRowView) inflater.inflate(R.layout.choose_card_on_file_row, rows, false);
      row.bind(card);
      rows.addView(row);
    }
  }
}
