/*
 * Res wraps an Android Resources so callers can look up strings, colors, dimensions, arrays,
 * drawables and Phrase templates by id through one interface. RealRes forwards each call to the
 * Resources it was built with. Colors, color state lists and drawables go through ResourcesCompat
 * with no theme. The two lookups whose results can be null are wrapped in requireNotNull, so a
 * missing value throws instead of returning null.
 */
package com.squareup.util

import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.squareup.phrase.Phrase

/**
 * Access to the abilities of an [android.content.res.Resources].
 */
interface Res {
  val resources: Resources
  val assets: AssetManager

  fun getString(@StringRes id: Int): String
  fun getText(@StringRes id: Int): CharSequence
  fun getColor(@ColorRes id: Int): Int
  fun getColorStateList(@ColorRes id: Int): ColorStateList
  fun getBoolean(@BoolRes id: Int): Boolean
  fun getDimension(@DimenRes id: Int): Float
  @Px fun getDimensionPixelSize(@DimenRes id: Int): Int
  fun getStringArray(@ArrayRes id: Int): Array<String>
  fun getInteger(@IntegerRes id: Int): Int
  fun getDrawable(@DrawableRes id: Int): Drawable

  fun phrase(@StringRes patternResourceId: Int): Phrase

  /** Delegates to the underlying [android.content.res.Resources]. */
  class RealRes(override val resources: Resources) : Res {
    /**
     * Read once at construction and kept, not fetched again on each access.
     */
    override val assets = resources.assets

    /**
     * Loads the pattern text; callers fill its placeholders with put and then call format, as the
     * receipt tender names do.
     */
    override fun phrase(@StringRes patternResourceId: Int) =
        Phrase.from(resources, patternResourceId)

    override fun getString(@StringRes id: Int) = resources.getString(id)

    override fun getText(@StringRes id: Int) = resources.getText(id)

    /**
     * With a null theme, theme attributes are not resolved for the color.
     */
    override fun getColor(@ColorRes id: Int) = ResourcesCompat.getColor(resources, id, null)

    /**
     * requireNotNull throws IllegalArgumentException on null, so the result matches the
     * interface's non-null return type.
     */
    override fun getColorStateList(@ColorRes id: Int) =
        requireNotNull(ResourcesCompat.getColorStateList(resources, id, null))

    override fun getBoolean(@BoolRes id: Int) = resources.getBoolean(id)

    override fun getDimension(@DimenRes id: Int) = resources.getDimension(id)

    @Px
    override fun getDimensionPixelSize(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

    override fun getStringArray(@ArrayRes id: Int) = resources.getStringArray(id)

    override fun getInteger(@IntegerRes id: Int) = resources.getInteger(id)

    override fun getDrawable(@DrawableRes id: Int) =
        requireNotNull(ResourcesCompat.getDrawable(resources, id, null))
  }
}
