/*
 * Adds a clear icon on the end side of a text field. It draws through IconPlugin with a 16dp
 * margin and an optional tint, and it acts as its own interaction: a click empties the field's
 * text, and its description wraps the field's own description in a string resource.
 */
package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.content.res.ColorStateList
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.drawables.getCustomDrawable

internal class ClearPlugin(
  context: Context,
  tintColors: ColorStateList? = null
) : IconPlugin(
  side = SidePlugin.Side.END,
  drawable = context.getCustomDrawable(R.drawable.textfield_sideplugin_clear),
  marginBefore = 16.dp.toOffset(context),
  tintColors = tintColors
), SidePlugin.Interaction {

  override val interaction: ClearPlugin
    get() = this

  /**
   * This needs the plugin to be attached, because textField is non-null only while it is attached;
   * otherwise the !! throws.
   */
  override fun onClick(): Boolean {
    textField!!.text?.clear()
    return false
  }

  override fun description(textfieldDescription: String): String {
    return PhraseModel(R.string.textfield_sideplugin_clear)
      .with("textfield", textfieldDescription)
      .evaluate(textField!!.context)
      .toString()
  }

}
