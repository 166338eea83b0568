package com.squareup.paymentprompt

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/**
 * The buyer's payment prompt: the total, what kind of payment it is, and how to pay (tap, dip or swipe),
 * with a card that moves while the reader waits for it.
 */
class PaymentPromptView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  private val upButton: Button
  private val languageButton: Button
  private val total: TextView
  private val transactionType: TextView
  private val card: ImageView
  private val entryIcon: ImageView
  private val entryText: TextView
  private var cardAnimator: ValueAnimator? = null

  init {
    orientation = VERTICAL
    View.inflate(context, R.layout.payment_prompt_view_contents, this)
    upButton = findViewById(R.id.payment_prompt_up_button)
    languageButton = findViewById(R.id.payment_prompt_language_button)
    total = findViewById(R.id.payment_prompt_total)
    transactionType = findViewById(R.id.payment_prompt_transaction_type)
    card = findViewById(R.id.payment_prompt_card)
    entryIcon = findViewById(R.id.payment_prompt_entry_icon)
    entryText = findViewById(R.id.payment_prompt_entry_text)
  }

  fun setOnBackClicked(onBack: () -> Unit) = upButton.onClickDebounced { onBack() }

  /** The language button names [locale]'s language; a tap lets the buyer pick another. */
  fun showBuyerLanguageSelection(locale: Locale, onClick: () -> Unit) {
    languageButton.text = LocaleFormatter(locale).displayLanguage()
    languageButton.onClickDebounced { onClick() }
  }

  fun setTransactionTotal(text: TextModel<CharSequence>) {
    total.text = text.evaluate(context)
  }

  /** The kind of transaction (a refund, say), hidden when there is none to tell. */
  fun setTransactionType(text: TextModel<CharSequence>?) {
    transactionType.visibility = if (text == null) GONE else VISIBLE
    transactionType.text = text?.evaluate(context)
  }

  fun showPaymentEntryType(@DrawableRes iconRes: Int, text: TextModel<CharSequence>) {
    entryIcon.setImageResource(iconRes)
    entryText.text = text.evaluate(context)
  }

  fun setCardVisibility(visible: Boolean) {
    card.visibility = if (visible) VISIBLE else GONE
  }

  /** Moves the card up and down toward the reader until [stopAnimation]. */
  fun startAnimation() {
    if (cardAnimator != null) return
    cardAnimator = ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, 0f, -card.resources.displayMetrics.density * CARD_TRAVEL_DP)
        .apply {
          duration = CARD_ANIMATION_MS
          repeatMode = ValueAnimator.REVERSE
          repeatCount = ValueAnimator.INFINITE
          start()
        }
  }

  fun stopAnimation() {
    cardAnimator?.cancel()
    cardAnimator = null
    card.translationY = 0f
  }

  override fun onDetachedFromWindow() {
    stopAnimation()
    super.onDetachedFromWindow()
  }

  private companion object {
    const val CARD_TRAVEL_DP = 16f
    const val CARD_ANIMATION_MS = 800L
  }
}
