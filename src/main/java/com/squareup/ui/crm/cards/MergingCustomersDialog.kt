/*
 * Dialog that shows a spinner while the merge runs and, on failure, the presenter's title and
 * message. It is joined to its presenter only while attached to the window.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.widget.ProgressBar
import com.squareup.dialog.GlassDialog
import javax.inject.Inject

/** A spinner while the customers are merged, then the server's refusal and OK when it fails. */
class MergingCustomersDialog(context: Context) : GlassDialog(context, 0) {
  @Inject lateinit var presenter: MergingCustomersPresenter

  init {
    setContentView(ProgressBar(context))
    // Cannot be dismissed while merging; showFailure makes it cancellable.
    setCancelable(false)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun showFailure(title: CharSequence, message: CharSequence, onOk: () -> Unit) {
    setTitle(title)
    // Tapping the message calls onOk, and the cancel listener below calls it too, so both ways out
    // reach the same handler.
    setContentView(android.widget.TextView(context).apply { text = message; setOnClickListener { onOk() } })
    setCancelable(true)
    setOnCancelListener { onOk() }
  }
}
