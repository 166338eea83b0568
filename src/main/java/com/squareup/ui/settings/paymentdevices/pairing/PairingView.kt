/*
 * Injects itself from R12PairingScreen's component and finds its status text, list and back button
 * after inflation. It attaches to PairingPresenter while it is in a window. The presenter drives
 * it through show, which rebuilds every row on each call. Each row's debounced click reports its
 * reader back to the presenter.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.btscan.DiscoveredDevice
import com.squareup.dagger.Components
import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** The readers a pairing search found, one row each, under the search's state. */
class PairingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: PairingPresenter
  @Inject lateinit var cardReaderMessages: CardReaderMessages

  private lateinit var status: TextView
  private lateinit var list: LinearLayout

  init {
    // Sets presenter and cardReaderMessages before inflation finishes. ReaderSdkR12PairingScreen's
    // component extends R12PairingScreen.Component, so it offers the same inject method.
    Components.component(context, R12PairingScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    status = findViewById(R.id.pairing_status)
    list = findViewById(R.id.pairing_list)
    findViewById<View>(R.id.pairing_back).onClickDebounced { presenter.onBackClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  /**
   * status and list must already have been found by onFinishInflate, or reading these lateinit
   * fields throws.
   */
  fun show(statusText: String?, readers: List<DiscoveredDevice>) {
    status.text = statusText
    // Example: three readers and then two leaves exactly two rows, because every row is removed
    // before rebuilding.
    list.removeAllViews()
    readers.forEach { reader ->
      list.addView(TextView(context).apply {
        text = cardReaderMessages.scanResultRowTitle(reader.name)
        onClickDebounced { presenter.onReaderClicked(reader) }
      })
    }
  }
}
