package com.squareup.noho

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.ui.model.resources.DrawableProvider
import java.io.Serializable

/**
 * A drawable resource loaded through [AppCompatResources], so vectors work everywhere. Throws if
 * no drawable is found for [drawableId].
 */
data class CompatResourceDrawableProvider(
  @DrawableRes val drawableId: Int
) : DrawableProvider, Serializable {
  override fun toDrawable(context: Context): Drawable =
    AppCompatResources.getDrawable(context, drawableId)!!
}
