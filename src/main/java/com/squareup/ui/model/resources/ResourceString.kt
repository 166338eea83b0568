/*
 * Resolves a string resource id to text using the supplied context.
 */
package com.squareup.ui.model.resources

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceString(@StringRes val id: Int): TextModel<String> {
  override fun evaluate(context: Context): String = context.getString(id)
}
