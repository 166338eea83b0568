/*
 * Shows the connection-error screen for a failed tender and forwards its retry, cancel and offline
 * buttons to RetryTenderPresenter. Fields are injected in the constructor, views are bound and
 * listeners set in onFinishInflate, and the view is handed to the presenter last. On detach, the
 * presenter gives the view up.
 */
package com.squareup.ui.buyer.retry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.api.ApiTransactionState;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import javax.inject.Inject;

/** Why the tender did not get through, over the amount, with retry and cancel. */
public class RetryTenderView extends LinearLayout {
  /** The component of a retry screen. */
  public interface ParentComponent {
    void inject(RetryTenderView view);
  }

  @Inject RetryTenderPresenter presenter;
  @Inject ApiTransactionState apiTransactionState;
  @Inject Res res;

  private TextView title;
  private TextView message;
  private TextView amount;
  private View offlineMode;

  public RetryTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so that presenter, apiTransactionState and res are set
    // before onFinishInflate uses them.
    Components.component(context, ParentComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.retry_tender_title);
    message = findViewById(R.id.retry_tender_message);
    amount = findViewById(R.id.retry_tender_amount);
    findViewById(R.id.retry_tender_retry).setOnClickListener(v -> presenter.onRetryClicked());
    findViewById(R.id.retry_tender_cancel).setOnClickListener(v -> presenter.onCancelClicked());
    offlineMode = findViewById(R.id.retry_tender_offline_mode);
    offlineMode.setOnClickListener(v -> presenter.onOfflineModeClicked());
    // This must be the last step: the presenter's onLoad calls showConnectionError and
    // setOfflineModeVisible, which need title, message, amount and offlineMode already bound.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super runs, so the presenter stops holding it while the view is
    // still in its pre-detach state.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** The server could not be reached, over the amount. */
  void showConnectionError(CharSequence amountText) {
    title.setText(res.getString(R.string.connection_error_title));
    message.setText(res.getString(R.string.connection_error_message));
    amount.setText(amountText);
  }

  /** An API request's payment is taken online only. */
  void setOfflineModeVisible(boolean visible) {
    // Example: the presenter passes true because offline can be offered, but the payment came from
    // an API request, so the button is GONE and takes no layout space.
    offlineMode.setVisibility(visible && !apiTransactionState.isApiTransactionRequest() ? VISIBLE : GONE);
  }
}
