/*
 * An upsell card view with a title, a message, a primary action button and a close button, all
 * taken from one inflated layout. Callers set the texts and click callbacks after construction.
 * The close button is made visible only when a close listener is registered, and both buttons take
 * debounced clicks.
 */
package com.squareup.balance.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.sdk.reader.api.R
import com.squareup.util.setGone
import com.squareup.util.setVisible

class SquareCardForUpsell @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val closeButton: ImageButton
  private val actionButton: NohoButton
  private val title: NohoLabel
  private val message: NohoLabel

  init {
    // The layout must be inflated before the findViewById calls below, because those views are
    // children of the inflated layout.
    inflate(context, R.layout.square_card_for_upsell, this)

    background = ContextCompat.getDrawable(context, R.color.noho_background)

    closeButton = findViewById(R.id.square_card_upsell_dismiss_button)
    actionButton = findViewById(R.id.square_card_primary_action_button)
    title = findViewById(R.id.square_card_upsell_title)
    message = findViewById(R.id.square_card_upsell_message)
  }

  fun setTitleText(titleText: CharSequence) {
    // An empty title hides the label. A later non-empty title shows the label again and sets its
    // text.
    if (titleText.isEmpty()) {
      title.setGone()
    } else {
      title.setVisible()
      title.text = titleText
    }
  }

  fun setMessageText(messageText: CharSequence) {
    message.text = messageText
  }

  fun setActionButtonText(actionButtonText: CharSequence) {
    actionButton.text = actionButtonText
  }

  /**
   * Each call also makes the close button visible, so a card with no close listener keeps whatever
   * visibility the layout gives it.
   */
  fun onCloseClickListener(listener: () -> Unit) {
    closeButton.setVisible()
    closeButton.onClickDebounced { listener() }
  }

  fun onPrimaryActionClickListener(listener: () -> Unit) {
    actionButton.onClickDebounced { listener() }
  }
}
