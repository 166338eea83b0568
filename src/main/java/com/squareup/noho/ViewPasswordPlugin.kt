package com.squareup.noho

import android.content.Context
import android.text.method.PasswordTransformationMethod
import com.squareup.sdk.reader.api.R

/**
 * Shows a clickable icon at the end of the edit row that temporarily
 * toggles the edit row transformation method from password to none.
 */
class ViewPasswordPlugin(context: Context) :
    IconPlugin(
        NohoEditRow.Side.END,
        passwordIcon(context),
        context.resources.getDimensionPixelOffset(R.dimen.noho_edit_default_margin)
    ) {

  /**
   * Set in attach; onClick and description throw if called before attach.
   */
  private lateinit var editText: NohoEditRow

  override fun attach(editText: NohoEditRow) {
    super.attach(editText)
    this.editText = editText
  }

  override fun onClick(): Boolean {
    // A password transformation becomes null, showing plain text. Any other value, including
    // another transformation, becomes a password transformation.
    editText.transformationMethod =
      if (editText.transformationMethod is PasswordTransformationMethod)
        null
      else
        PasswordTransformationMethod()

    return true
  }

  /**
   * The row description is ignored; a fixed string is always returned.
   */
  override fun description(editDescription: CharSequence): String =
    editText.resources.getString(R.string.noho_editrow_plugin_view_password)

  override val isClickable = true
}
