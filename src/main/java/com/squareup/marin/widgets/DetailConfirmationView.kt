package com.squareup.marin.widgets

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.sdk.reader.api.R

/**
 * A detail for the seller to confirm, under its layout's action bar: a message, a warning banner
 * when there is something to warn of, helper text whose links open, and the confirm button.
 */
class DetailConfirmationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  private val message: TextView get() = findViewById(R.id.detail_confirmation_message)
  private val warningBanner: TextView get() = findViewById(R.id.detail_confirmation_warning_banner)
  private val helperText: TextView get() = findViewById(R.id.detail_confirmation_helper_text)
  private val confirmButton: View get() = findViewById(R.id.detail_confirmation_confirm)

  fun setMessage(text: CharSequence) {
    message.text = text
  }

  fun setWarningBannerText(text: CharSequence) {
    warningBanner.text = text
    warningBanner.visibility = View.VISIBLE
  }

  fun setHelperText(text: CharSequence) {
    helperText.text = text
    helperText.movementMethod = LinkMovementMethod.getInstance()
  }

  fun setOnConfirmListener(listener: OnClickListener) = confirmButton.setOnClickListener(listener)
}
