/*
 * A profile row that shows a title and a value, styling or linking the value according to the
 * row's type. Plain and link-styled text only change the font weight and colour. Phone, email and
 * map values become tappable URIs through Linkify. Masked values also show a help label whose tap
 * publishes dialog props to a relay, so such rows must first be bound with the two-argument
 * setInfo.
 */
package com.squareup.ui.crm.rows

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.profile.fieldhelp.FieldHelpDialogProps
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.text.NoUnderlineURLSpan
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import java.util.regex.Pattern

open class ProfileLineRow : LinearLayout {
  private val titleView: TextView
  private val infoView: MarketTextView
  private val helpLinkView: MarketTextView
  /**
   * Kept across binds: once set, it stays for later calls to the one-argument setInfo, and it is
   * read only when the help label is tapped.
   */
  private var helpDialogClickedRelay: BehaviorRelay<FieldHelpDialogProps>? = null

  /**
   * Inflates the layout and looks up the three child views once, so setInfo only updates their
   * contents.
   */
  constructor(context: Context) : super(context) {
    inflate(context, R.layout.crm_v2_profile_line_data_row, this)
    titleView = Views.findById(this, R.id.crm_line_data_row_title)
    infoView = Views.findById(this, R.id.crm_line_data_row_info)
    helpLinkView = Views.findById(this, R.id.crm_line_data_row_help_link)
  }

  open fun setInfo(line: ViewData) {
    titleView.text = (line.title)
    when (line.type) {
      ViewData.Type.TEXT -> {
        infoView.text = (line.info)
        infoView.setWeight(MarketFont.Weight.LIGHT)
      }
      ViewData.Type.TEXT_LINK -> {
        infoView.text = (line.info)
        infoView.setTextColor(ContextCompat.getColor(context, R.color.profile_row_text_link))
        infoView.setWeight(MarketFont.Weight.MEDIUM)
      }
      ViewData.Type.PHONE -> {
        // Example: info "555-0100" becomes a link to tel:555-0100.
        linkInfoAndRemoveUnderLines(line.info, "tel:")
      }
      ViewData.Type.EMAIL -> {
        linkInfoAndRemoveUnderLines(line.info, "mailto:")
      }
      ViewData.Type.MAP -> {
        // The geo:0,0?q= form asks a maps app to search for the address text rather than go to a
        // coordinate.
        linkInfoAndRemoveUnderLines(line.info, "geo:0,0?q=")
      }
      ViewData.Type.MASKED_NO_READ_PERMISSION -> {
        // Masked rows need the relay because tapping their help label publishes to it, so bind
        // them with the two-argument setInfo.
        if (helpDialogClickedRelay == null) {
          throw IllegalStateException("Expecting the helpDialogRelay to be non null for type: ${line.type}")
        }
        displayInfoAndLinkHelpDialog(line)
      }
      ViewData.Type.MASKED_GENERIC -> {
        if (helpDialogClickedRelay == null) {
          throw IllegalStateException("Expecting the helpDialogRelay to be non null for type: ${line.type}")
        }
        displayInfoAndLinkHelpDialog(line)
      }
    }
  }

  fun setInfo(line: ViewData, helpDialogRelay: BehaviorRelay<FieldHelpDialogProps>) {
    // Stored before binding so that the masked branches find a relay.
    helpDialogClickedRelay = helpDialogRelay
    setInfo(line)
  }

  private fun displayInfoAndLinkHelpDialog(line: ViewData) {
    infoView.text = line.info
    infoView.setWeight(MarketFont.Weight.LIGHT)
    Views.setVisible(helpLinkView)
    val helpCenterLabelText = context.getString(R.string.crm_field_masked_help_link)
    val spannableString = SpannableString(helpCenterLabelText)
    // The span covers the whole label, so a tap anywhere on it opens help.
    spannableString.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        // Builds the props at tap time from the line captured at bind time. Only masked types
        // reach this method, so toFieldHelpDialogProps does not throw here.
        helpDialogClickedRelay!!.accept(line.toFieldHelpDialogProps())
      }

      override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // Keeps the link colour set by super but drops the underline.
        textPaint.isUnderlineText = false
      }
    }, 0, helpCenterLabelText.length, 0)
    helpLinkView.setText(spannableString, TextView.BufferType.SPANNABLE)
    // Without a movement method, the TextView would not deliver taps to the ClickableSpan.
    helpLinkView.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun linkInfoAndRemoveUnderLines(
    info: String,
    uriScheme: String
  ) {
    infoView.text = (info)
    infoView.setWeight(MarketFont.Weight.MEDIUM)
    // LITERAL makes the whole info string the only match, even when it holds regex characters such
    // as + or parentheses. Linkify then prefixes uriScheme to the matched text.
    val p = Pattern.compile(info, Pattern.LITERAL)
    Linkify.addLinks(infoView, p, uriScheme)
    NoUnderlineURLSpan.removeLinkUnderlines(infoView)
  }

  data class ViewData(
    val title: String,
    val info: String,
    val type: Type
  ) {
    /**
     * Maps each masked type to its explanation. The row title becomes the dialog title, and both
     * masked types link to the same learn-more string. Any other type throws.
     */
    fun toFieldHelpDialogProps(): FieldHelpDialogProps {
      val description = when (type) {
        Type.MASKED_NO_READ_PERMISSION -> ResourceString(R.string.crm_field_user_lacks_view_permission)
        Type.MASKED_GENERIC -> ResourceString(R.string.crm_field_masked_for_uncertain_reason)
        else -> throw IllegalStateException("Not expecting this method to be called with type: $type")
      }
      return FieldHelpDialogProps(
        FixedText(title),
        description,
        ResourceString(R.string.crm_masked_field_learn_more_url)
      )
    }

    enum class Type {
      TEXT,
      TEXT_LINK,
      PHONE,
      EMAIL,
      MAP,
      MASKED_NO_READ_PERMISSION,
      MASKED_GENERIC
    }
  }
}
