/*
 * Shows one card reader's detail and forwards every tap to the injected presenter. The presenter
 * is injected while the view is built. The child views are found once inflation finishes, and the
 * view is bound to the presenter only while it is attached to a window. show must not run before
 * onFinishInflate, or the lateinit fields throw.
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
import javax.inject.Inject

/** The view of [CardReaderDetailCardScreen]: the reader's name over its detail lines. */
class CardReaderDetailCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: CardReaderDetailCardScreen.Presenter

  private lateinit var title: TextView
  private lateinit var details: TextView
  private lateinit var identify: Button
  private lateinit var forget: Button

  init {
    // This runs at construction, so the presenter is set before any listener or attach callback
    // can reach it.
    Components.component(context, CardReaderDetailCardScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    title = findViewById(R.id.card_reader_detail_title)
    details = findViewById(R.id.card_reader_detail_lines)
    identify = findViewById(R.id.card_reader_detail_identify)
    forget = findViewById(R.id.card_reader_detail_forget)
    identify.setOnClickListener { presenter.onIdentifyClicked() }
    forget.setOnClickListener { presenter.onForgetClicked() }
    findViewById<Button>(R.id.card_reader_detail_back).setOnClickListener { presenter.onBackClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun show(name: String, lines: List<String>, canIdentify: Boolean, canForget: Boolean) {
    title.text = name
    // Lines are joined with newlines, so ["Connected", "Firmware 1.2"] shows as two text lines,
    // and an empty list leaves the text empty.
    details.text = lines.joinToString("\n")
    identify.visibility = if (canIdentify) View.VISIBLE else View.GONE
    forget.visibility = if (canForget) View.VISIBLE else View.GONE
  }
}
