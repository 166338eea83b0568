/*
 * Shows a refund error screen built from the first FailureMessage a supplied stream emits. attach
 * binds three views and then subscribes once. configureView fills the action bar, the glyph
 * message and one action button. Labels and click callbacks depend on whether the failure is
 * retryable and on the runner's current ItemizedRefundStage. Every user action is routed back
 * through RefundErrorEventRunner, and Factory supplies Res so callers pass only the stream and the
 * runner.
 */
package com.squareup.activity.refund

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketButton
import com.squareup.receiving.FailureMessage
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.Rx2Views
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

class RefundErrorCoordinator(
  private val res: Res,
  private val data: Observable<FailureMessage>,
  private val eventRunner: RefundErrorEventRunner
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var message: MarinGlyphMessage
  private lateinit var actionButton: MarketButton

  override fun attach(view: View) {
    super.attach(view)
    // Binding has to happen before subscribing, because configureView writes to the lateinit view
    // fields and would throw if they were still unset.
    bindViews(view)
    // Only the first message is used and later emissions are ignored; an empty stream ends with an
    // error instead of a message.
    Rx2Views.disposeOnDetach(view) {
      data
          .firstOrError()
          .subscribe(::configureView)
    }
  }

  private fun configureView(data: FailureMessage) {
    val actionBarConfig = MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            when (eventRunner.itemizedRefundStage()) {
              ItemizedRefundStage.REQUESTING_RESTOCK -> data.title
              ItemizedRefundStage.REQUESTING_REFUND -> res.getString(R.string.refund_issue)
            })
        .setUpButtonEnabled(true)
        .showUpButton {
          // The close button dismisses retryable failures so the user can try again, and cancels
          // after non-retryable ones.
          if (data.retryable) {
            eventRunner.dismissAfterClientError()
          } else if (!data.retryable) {
            eventRunner.cancelAfterError()
          }
        }
        .build()
    actionBar.presenter.setConfig(actionBarConfig)

    message.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
    message.setTitle(data.title)
    message.setMessage(data.body)

    // The button is made visible and enabled here rather than relying on whatever state the layout
    // left it in.
    actionButton.setVisibility(View.VISIBLE)
    actionButton.setEnabled(true)
    // A retryable failure gets a retry button; otherwise the button cancels, labelled OK during
    // restock and cancel-refund during refund.
    if (data.retryable) {
      actionButton.setText(R.string.retry)
      actionButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          eventRunner.retryAfterClientError()
        }
      })
    } else {
      actionButton.setText(when (eventRunner.itemizedRefundStage()) {
        ItemizedRefundStage.REQUESTING_RESTOCK -> R.string.ok
        ItemizedRefundStage.REQUESTING_REFUND -> R.string.cancel_refund
      })
      actionButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          eventRunner.cancelAfterError()
        }
      })
    }
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, R.id.stable_action_bar)
    message = Views.findById(view, R.id.error_message_panel)
    actionButton = Views.findById(view, R.id.refund_error_action_button)
  }

  /**
   * Res is injected once, so each screen only supplies its own failure stream and event runner.
   */
  class Factory @Inject constructor(
    private val res: Res
  ) {
    fun create(
      data: Observable<FailureMessage>,
      eventRunner: RefundErrorEventRunner
    ): RefundErrorCoordinator {
      return RefundErrorCoordinator(res, data, eventRunner)
    }
  }

  interface RefundErrorEventRunner {
    fun itemizedRefundStage(): ItemizedRefundStage
    fun dismissAfterClientError()
    fun cancelAfterError()
    fun retryAfterClientError()
    fun failureMessage(): Observable<FailureMessage>
  }

  enum class ItemizedRefundStage {
    REQUESTING_REFUND,
    REQUESTING_RESTOCK
  }
}
