/*
 * Shows an image, title, message, help text, two buttons and a link stacked vertically, all
 * inflated from one layout resource. The init block inflates that layout, binds each child by id
 * into the lateinit fields, and then applies XML attributes through the same public setters that
 * callers use. Because every setter touches a bound field, binding must finish before attributes
 * are read. Most text setters hand the text to Views.setTextAndVisibility. The show and hide
 * methods only change visibility and leave the text as it is.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.widgets.MessageView

/**
 * A vertical layout with image, title, and body message.
 */
class NohoMessageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : NohoLinearLayout(context, attrs, R.attr.nohoMessageViewStyle) {

  /**
   * The lateinit fields are bound by bindViews and are unusable until init has run it.
   */
  private lateinit var image: ImageView
  private lateinit var title: TextView
  private lateinit var message: MessageView
  private lateinit var primaryButton: Button
  private lateinit var secondaryButton: NohoButton
  private lateinit var linkText: TextView
  private lateinit var help: TextView

  fun setDrawable(@DrawableRes drawableRes: Int) {
    // A value of -1 clears the image, the same value that applyAttributes uses when no drawable
    // attribute is set.
    if (drawableRes == -1) {
      clearDrawable()
    } else {
      image.setImageResource(drawableRes)
    }
  }

  fun setDrawable(drawable: Drawable?) {
    image.setImageDrawable(drawable)
  }

  fun clearDrawable() {
    // The cast selects the Drawable overload, so clearing sets a null drawable and shows no image.
    setDrawable(null as Drawable?)
  }

  fun getDrawable(): Drawable? = image.drawable

  fun setDrawableTint(@ColorInt color: Int) {
    // One color is applied for every state, replacing any earlier tint list.
    image.imageTintList = ColorStateList.valueOf(color)
  }

  fun setTitle(@StringRes res: Int) = Views.setTextAndVisibility(title, res)
  fun setTitle(text: CharSequence?) = Views.setTextAndVisibility(title, text)
  fun getTitle(): CharSequence = title.text

  fun setTitleTextAppearance(textAppearance: Int) {
    TextViewCompat.setTextAppearance(
        title, textAppearance
    )
  }

  /**
   * The message is a MessageView, so it uses its own setTextAndVisibility rather than the Views
   * helper.
   */
  fun setMessage(@StringRes res: Int) =
    message.setTextAndVisibility(res)

  fun setMessage(text: CharSequence?) =
    message.setTextAndVisibility(text)

  fun getMessage(): CharSequence = message.text

  fun setMessageTextColor(@ColorInt textColor: Int) = message.setTextColor(textColor)

  fun setHelp(@StringRes res: Int) =
    Views.setTextAndVisibility(help, res)

  fun setHelp(text: CharSequence?) =
    Views.setTextAndVisibility(help, text)

  fun setPrimaryButtonText(@StringRes res: Int) = Views.setTextAndVisibility(primaryButton, res)
  fun setPrimaryButtonText(text: CharSequence?) = Views.setTextAndVisibility(primaryButton, text)

  fun showPrimaryButton() {
    // This changes only visibility, so a button shown with no text set appears empty.
    primaryButton.visibility = View.VISIBLE
  }

  fun hidePrimaryButton() {
    primaryButton.visibility = View.GONE
  }

  /**
   * Only debounced listeners are accepted for the buttons and the link.
   */
  fun setPrimaryButtonOnClickListener(onClickListener: DebouncedOnClickListener) {
    primaryButton.setOnClickListener(onClickListener)
  }

  fun setSecondaryButtonText(@StringRes res: Int) = Views.setTextAndVisibility(secondaryButton, res)
  fun setSecondaryButtonText(text: CharSequence?) = Views.setTextAndVisibility(secondaryButton, text)

  fun showSecondaryButton() {
    secondaryButton.visibility = View.VISIBLE
  }

  fun hideSecondaryButton() {
    secondaryButton.visibility = View.GONE
  }

  fun setSecondaryButtonOnClickListener(onClickListener: DebouncedOnClickListener) {
    secondaryButton.setOnClickListener(onClickListener)
  }

  fun setSecondaryButtonType(nohoButtonType: NohoButtonType) {
    // The type is passed to the button's own apply method, which takes a NohoButtonType rather
    // than a lambda.
    secondaryButton.apply(nohoButtonType)
  }

  fun setLinkText(@StringRes res: Int) = Views.setTextAndVisibility(linkText, res)
  fun setLinkText(text: CharSequence?) = Views.setTextAndVisibility(linkText, text)

  fun showLinkText() {
    linkText.visibility = View.VISIBLE
  }

  fun hideLinkText() {
    linkText.visibility = View.GONE
  }

  fun setLinkTextOnClickListener(onClickListener: DebouncedOnClickListener) {
    linkText.setOnClickListener(onClickListener)
  }

  init {
    // Inflation attaches the layout's children to this view, which bindViews needs before it can
    // find them.
    View.inflate(this.context, R.layout.noho_message_view, this)
    orientation = VERTICAL
    gravity = Gravity.CENTER

    bindViews()
    // Attributes must come after bindViews, because each setter they call uses a bound field.
    applyAttributes(attrs)
  }

  private fun bindViews() {
    image = findViewById(R.id.noho_message_image)
    title = findViewById(R.id.noho_message_title)
    message = findViewById(R.id.noho_message_message)
    primaryButton = findViewById(R.id.noho_message_primary_button)
    secondaryButton = findViewById(R.id.noho_message_secondary_button)
    linkText = findViewById(R.id.noho_message_link_text)
    help = findViewById(R.id.noho_message_help)
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoMessageView)

    // A missing attribute yields -1, which skips the image; otherwise the drawable is loaded
    // through AppCompatResources, which can also resolve vector drawables.
    a.getResourceId(R.styleable.NohoMessageView_sqDrawable, -1)
        .takeUnless { it == -1 }
        ?.let { AppCompatResources.getDrawable(context, it) }
        ?.let { image.setImageDrawable(it) }

    // getText returns null for an absent attribute, and that null goes to the setter unchanged.
    setTitle(a.getText(R.styleable.NohoMessageView_android_title))
    setMessage(a.getText(R.styleable.NohoMessageView_sqMessageText))
    setPrimaryButtonText(a.getText(R.styleable.NohoMessageView_sqPrimaryButtonText))
    setSecondaryButtonText(a.getText(R.styleable.NohoMessageView_sqSecondaryButtonText))
    setLinkText(a.getText(R.styleable.NohoMessageView_sqLinkText))
    setHelp(a.getText(R.styleable.NohoMessageView_sqHelpText))
    // When no appearance attribute is set, TextAppearance_Noho_Label is used as the default.
    setTitleTextAppearance(
        a.getResourceId(
            R.styleable.NohoMessageView_sqTitleTextAppearance, R.style.TextAppearance_Noho_Label
        )
    )

    // The TypedArray goes back to the system here and must not be read after this call.
    a.recycle()
  }
}
