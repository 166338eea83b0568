/*
 * Displays one transaction from the activity history, switching between a spinner, an empty
 * message, an error message that can offer a support-center button, and the bill itself, with a
 * status banner that may sit above the bill. On inflation it binds its child views, picks the
 * enhanced or the legacy presenter by a feature flag, and hands itself to that presenter, which
 * then drives it through the show and status methods. Every switch of the main content goes
 * through show, which hides every other kind of content. The presenter lets go of the view when it
 * is detached from the window.
 */
package com.squareup.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENHANCED_TRANSACTION_SEARCH
import com.squareup.ui.activity.billhistory.BillHistoryView
import dagger.Lazy
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * The transaction selected in the history, in full: its status, the bill, or why there is none
 * (loading, empty, an error). Driven by the enhanced history's presenter, or the legacy one.
 */
class BillHistoryDetailView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var features: Features
  /**
   * Both presenters are Lazy, so only the one the feature flag picks is ever created by this view.
   */
  @Inject lateinit var transactionHistoryPresenter: Lazy<TransactionHistoryDetailPresenter>
  @Inject lateinit var legacyPresenter: Lazy<LegacyBillHistoryDetailPresenter>

  private lateinit var presenter: ViewPresenter<BillHistoryDetailView>
  private lateinit var actionBar: MarinActionBar
  private lateinit var status: View
  private lateinit var statusTitle: TextView
  private lateinit var statusMessage: TextView
  private lateinit var progress: View
  private lateinit var empty: TextView
  private lateinit var messageTitle: TextView
  private lateinit var message: TextView
  private lateinit var supportCenter: Button
  private lateinit var billHistory: BillHistoryView

  init {
    // Injection runs in the constructor, so the feature flags and presenters are ready before
    // onFinishInflate needs them.
    Components.component(context, BillHistoryDetailScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    status = findViewById(R.id.bill_history_detail_status)
    statusTitle = findViewById(R.id.bill_history_detail_status_title)
    statusMessage = findViewById(R.id.bill_history_detail_status_message)
    progress = findViewById(R.id.bill_history_detail_progress)
    empty = findViewById(R.id.bill_history_detail_empty)
    messageTitle = findViewById(R.id.bill_history_detail_message_title)
    message = findViewById(R.id.bill_history_detail_message)
    supportCenter = findViewById(R.id.bill_history_detail_support_center)
    billHistory = findViewById(R.id.bill_history_detail_bill)
    // The flag is read once per inflation, so a change to it takes effect only the next time this
    // view is inflated.
    presenter = if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) transactionHistoryPresenter.get()
    else legacyPresenter.get()
    // The presenter's concrete type decides the handler. Anything that is neither presenter type
    // makes the cast fail at click time.
    supportCenter.setOnClickListener {
      (presenter as? LegacyBillHistoryDetailPresenter)?.onSupportCenterClicked()
          ?: (presenter as TransactionHistoryDetailPresenter).onSupportCenterClicked()
    }
    // Called last, after every child view is bound, because the presenter may call the show
    // methods right away.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun billHistoryView(): BillHistoryView = billHistory

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
    actionBar.show()
  }

  fun hideActionBar() = actionBar.hide()

  fun showLoading() = show(progress)

  fun showContent() = show(billHistory)

  fun showEmptyView(@StringRes messageRes: Int) {
    empty.setText(messageRes)
    show(empty)
  }

  /** Nothing to show, not even a message. */
  fun showEmptyView() {
    // Clearing the text leaves the empty view shown but blank, unlike the overload that sets a
    // message.
    empty.text = null
    show(empty)
  }

  fun setEmptyViewVisibleOrGone(visible: Boolean) {
    // Hiding touches only the empty view; showing it goes through show, which also hides the other
    // content.
    if (visible) show(empty) else empty.visibility = GONE
  }

  fun showMessage(title: CharSequence?, text: CharSequence?) {
    messageTitle.text = title
    message.text = text
    // The button is hidden on every new message; a caller that wants it must call
    // setSupportCenterButton afterwards.
    supportCenter.visibility = GONE
    show(message)
  }

  /** Offers the support center under the message. */
  fun setSupportCenterButton() {
    supportCenter.visibility = VISIBLE
  }

  fun showStatus(title: CharSequence?, text: CharSequence?, isError: Boolean) {
    statusTitle.text = title
    statusMessage.text = text
    // The error flag is carried as the title's selected state, which the layout's styling can
    // react to.
    statusTitle.isSelected = isError
    // The status is only made visible here. A later show of anything other than the bill hides it
    // again.
    status.visibility = VISIBLE
  }

  fun showStatus(@StringRes title: Int, @StringRes text: Int, isError: Boolean) =
    showStatus(resources.getText(title), resources.getText(text), isError)

  fun hideStatus() {
    status.visibility = GONE
  }

  /** A tap on the status opens the page at [urlRes]. */
  fun linkStatusToSupportUrl(@StringRes urlRes: Int) {
    val url = resources.getString(urlRes)
    status.setOnClickListener {
      // FLAG_ACTIVITY_NEW_TASK lets the browser start even when this view's context is not an
      // Activity.
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
  }

  fun clearStatusLink() {
    status.setOnClickListener(null)
    // Setting a null listener leaves the view clickable on Android, so clickability is switched
    // off explicitly.
    status.isClickable = false
  }

  /** Shows [shown] alone of the loading, empty, message and bill views; the status goes with the bill. */
  private fun show(shown: View) {
    // For example, show(message) makes both the message and its title visible and hides the
    // spinner, the empty view and the bill; show(progress) also hides the status and the support
    // button.
    for (view in listOf(progress, empty, messageTitle, message, billHistory)) {
      view.visibility = if (view === shown || shown === message && view === messageTitle) VISIBLE else GONE
    }
    if (shown !== billHistory) status.visibility = GONE
    if (shown !== message) supportCenter.visibility = GONE
  }
}
