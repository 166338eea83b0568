/*
 * Shows the known readers as tappable text rows, or a single no-readers row, above a Bluetooth
 * hint that is hidden when there is none. The presenter pushes each reader-state emission here
 * through showReaders while this view is bound, which is from attach to detach. The connect
 * button, the done button and each row forward their taps back to the presenter.
 */
package com.squareup.ui.settings.paymentdevices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import javax.inject.Inject

/** The list of [CardReadersCardScreen]: a row for each reader, its name over its state. */
class CardReadersCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var cardReaderMessages: CardReaderMessages
  @Inject lateinit var presenter: CardReadersCardScreen.Presenter
  @Inject lateinit var accountStatusSettings: AccountStatusSettings

  private lateinit var readers: LinearLayout
  private lateinit var hint: TextView

  init {
    Components.component(context, CardReadersCardScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    readers = findViewById(R.id.card_readers_list)
    hint = findViewById(R.id.card_readers_hint)
    findViewById<Button>(R.id.card_readers_connect).setOnClickListener { presenter.onConnectReaderClicked() }
    findViewById<Button>(R.id.card_readers_done).setOnClickListener { presenter.onDoneClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun showReaders(states: List<CardReaderState>, bluetoothHint: String?) {
    // Rows are rebuilt from scratch on each call, so an emission that drops a reader also drops
    // its row.
    readers.removeAllViews()
    if (states.isEmpty()) {
      readers.addView(TextView(context).apply { setText(R.string.card_readers_none) })
    }
    states.forEach { state ->
      readers.addView(TextView(context).apply {
        text = "${cardReaderMessages.readerName(state)}\n${cardReaderMessages.readerStatus(state)}"
        // The row keeps the state it was built from. The next emission replaces the row rather
        // than updating it.
        setOnClickListener { presenter.onReaderClicked(state) }
      })
    }
    hint.text = bluetoothHint
    hint.visibility = if (bluetoothHint == null) View.GONE else View.VISIBLE
  }
}
