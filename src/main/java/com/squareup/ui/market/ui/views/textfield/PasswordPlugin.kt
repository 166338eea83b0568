/*
 * An end-side icon plugin that shows or hides the text of the EditText it is attached to. It keeps
 * no flag of its own: visibilityOn reads whether the field's transformation method is a
 * PasswordTransformationMethod, and its setter swaps that method and the icon drawable together.
 * attach must run first, because every member dereferences textField with !!. attach also starts
 * the field in the hidden state.
 */
package com.squareup.ui.market.ui.views.textfield

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.drawables.DrawableWrapper
import com.squareup.ui.mosaic.drawables.getCustomDrawable

internal class PasswordPlugin(
  marginBefore: Int
) : IconPlugin(
    SidePlugin.Side.END,
    DrawableWrapper(),
    marginBefore
), SidePlugin.Interaction {
  override fun attach(textField: TextField) {
    super.attach(textField)
    visibilityOn = false
  }

  /**
   * Flips the state and redraws so the new icon shows; it returns false.
   */
  override fun onClick(): Boolean {
    visibilityOn = !visibilityOn
    // Invalidate to change the icon
    textField!!.invalidate()
    return false
  }

  private var visibilityOn: Boolean
    get() = textField!!.transformationMethod !is PasswordTransformationMethod
    set(value) {
      val field = textField!! as EditText

      // Replacing the transformation method can move the cursor, so the selection is restored
      // around the swap.
      field.keepingSelection {
        it.transformationMethod = if (value) null else PasswordTransformationMethod()
      }

      (drawable as DrawableWrapper).delegate = drawableFor(
          visibilityOn = value
      )
    }

  private fun drawableFor(visibilityOn: Boolean) =
    textField!!.context.getCustomDrawable(
        if (visibilityOn) {
          R.drawable.textfield_password_visibility_on
        } else {
          R.drawable.textfield_password_visibility_off
        }
    )

  /**
   * Saves selectionStart and selectionEnd, runs f inside a batch edit, then sets them back.
   */
  private inline fun <T : EditText, R> T.keepingSelection(f: (T) -> R): R {
    beginBatchEdit()
    val start = selectionStart
    val end = selectionEnd
    val r = f(this)
    setSelection(start, end)
    endBatchEdit()
    return r
  }

  /**
   * Fills the textfield argument of the phrase resource with the field's own description.
   */
  override fun description(textfieldDescription: String): String {
    return PhraseModel(R.string.textfield_sideplugin_clear)
        .with("textfield", textfieldDescription)
        .evaluate(textField!!.context).toString()
  }

  /**
   * Returning this makes isClickable true.
   */
  override val interaction: PasswordPlugin
    get() = this
}
