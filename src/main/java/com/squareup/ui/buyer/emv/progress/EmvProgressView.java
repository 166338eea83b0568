package com.squareup.ui.buyer.emv.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import javax.inject.Inject;

/**
 * What a chip payment is waiting on (the card, the reader, the server), over the amount, with a way
 * to cancel. Each EMV screen that shows it hands it the presenter of its step.
 */
public class EmvProgressView extends LinearLayout {
  /** The component of a screen that shows this view. */
  public interface Component {
    void inject(EmvProgressView view);
  }

  @Inject EmvProgressPresenter presenter;
  @Inject BuyerLocaleOverride buyerLocaleOverride;

  private TextView title;
  private TextView amount;
  private View cancel;

  public EmvProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.emv_progress_title);
    amount = findViewById(R.id.emv_progress_amount);
    cancel = findViewById(R.id.emv_progress_cancel);
    cancel.setOnClickListener(v -> presenter.onCancelClicked());
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Sets the title from a string id, in the buyer's language. */
  public void setTitle(int titleId) {
    title.setText(buyerLocaleOverride.getBuyerRes().getString(titleId));
  }

  public void setAmount(CharSequence text) {
    amount.setText(text);
  }

  public void setCancelVisible(boolean visible) {
    cancel.setVisibility(visible ? VISIBLE : GONE);
  }
}
