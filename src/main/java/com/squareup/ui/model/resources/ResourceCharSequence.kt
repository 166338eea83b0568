/*
 * Resolves a string resource id through Resources.getText at evaluate time, so the parcelled model
 * carries only the id.
 */
package com.squareup.ui.model.resources

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceCharSequence(
  @StringRes val id: Int
) : TextModel<CharSequence> {
  override fun evaluate(context: Context): CharSequence {
    return context.resources.getText(id)
  }
}
