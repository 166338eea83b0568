/*
 * A vertical screen of a spinner, a scrolling list of messages, a text field and a send button,
 * driven by the presenter injected from the conversation card's component. The view registers with
 * the presenter when attached and unregisters when detached; in between, the presenter calls
 * showProgress, setComments and clearMessage. Tapping send passes the field's text to the
 * presenter but leaves the field as it is, so clearing it is up to clearMessage.
 */
package com.squareup.ui.crm

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.cards.ConversationCardScreen
import javax.inject.Inject

/** The messages of a conversation with the customer, oldest first, and a box to reply. */
class ConversationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  /**
   * One message: fromSeller puts it on the end side, otherwise on the start side.
   */
  class Row(val text: String, val time: String, val fromSeller: Boolean)

  @Inject internal lateinit var presenter: ConversationPresenter

  private val progress = ProgressBar(context)
  private val comments = LinearLayout(context).apply { orientation = VERTICAL }
  private val message = EditText(context).apply { setHint(R.string.crm_conversation_message_hint) }
  private val send = Button(context).apply { setText(R.string.crm_conversation_send) }

  init {
    orientation = VERTICAL
    Components.component(context, ConversationCardScreen.Component::class.java).inject(this)
    addView(progress)
    // A height of 0 with weight 1 gives the scroll area whatever height the spinner, field and
    // button leave.
    addView(ScrollView(context).apply { addView(comments) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    addView(message)
    addView(send)
    send.setOnClickListener { presenter.send(message.text.toString()) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The presenter lets go of the view before the view leaves the window.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  internal fun showProgress(show: Boolean) {
    progress.visibility = if (show) VISIBLE else GONE
  }

  internal fun clearMessage() = message.setText("")

  internal fun setComments(rows: List<Row>) {
    // Each call rebuilds the list from scratch, so an empty list leaves it empty.
    comments.removeAllViews()
    rows.forEach { row ->
      comments.addView(TextView(context).apply {
        text = "${row.text}\n${row.time}"
        gravity = if (row.fromSeller) Gravity.END else Gravity.START
      })
    }
  }
}
