/*
 * Inflated view of the sent-or-saved screen. It injects its presenter from the context's screen
 * component, finds its title, share-link and done views after inflation, and forwards both button
 * taps to the presenter. The presenter is taken on window attach and dropped on detach, and it
 * calls setTitle and showShareLink in between.
 */
package com.squareup.ui.invoices

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** The sent-or-saved message, the invoice link button and "done". */
class InvoiceSentSavedView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject internal lateinit var presenter: InvoiceSentSavedPresenter

  private lateinit var title: TextView
  private lateinit var shareLink: Button

  init {
    Components.component(context, InvoiceSentSavedScreen.Component::class.java).inject(this)
  }

  /**
   * The lateinit views are bound here, so setTitle and showShareLink work only after inflation
   * finishes; attaching, which lets the presenter call them, comes after that.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    title = findViewById(R.id.invoice_sent_saved_title)
    shareLink = findViewById(R.id.invoice_sent_saved_share_link)
    shareLink.setOnClickListener { presenter.onShareLinkClicked() }
    findViewById<Button>(R.id.invoice_sent_saved_done).setOnClickListener { presenter.onDoneClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  internal fun setTitle(text: String) {
    title.text = text
  }

  internal fun showShareLink(show: Boolean) {
    shareLink.visibility = if (show) VISIBLE else GONE
  }
}
