/*
 * Layout view for the dipped-card screen: a spinner, a message line and a back control. The
 * screen's Component injects its presenter during construction. The view joins that presenter once
 * inflated and leaves it when detached from the window.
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

/** A spinner while the dipped card is read, or why it couldn't be; back goes to the editor. */
public class DippedCardSpinnerView extends LinearLayout {
  @Inject DippedCardSpinnerScreen.Presenter presenter;

  private View spinner;
  private TextView message;

  public DippedCardSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so the presenter is set before onFinishInflate uses it.
    Components.component(context, DippedCardSpinnerScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    spinner = findViewById(R.id.crm_dipped_card_spinner);
    message = findViewById(R.id.crm_dipped_card_message);
    findViewById(R.id.crm_dipped_card_back).setOnClickListener(v -> presenter.onBackClicked());
    // Taken last, because the presenter's onLoad calls showReading or showFailure, which need
    // spinner and message already found.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void showReading(CharSequence text) {
    spinner.setVisibility(VISIBLE);
    message.setText(text);
  }

  void showFailure(CharSequence text) {
    // The failure state hides the spinner and keeps only the message.
    spinner.setVisibility(GONE);
    message.setText(text);
  }
}
