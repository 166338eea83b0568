/*
 * Extensions on the MosaicExtensions marker wrap raw strings, string and dimension resource ids,
 * color ints and color state lists in resource model types. Fixed variants hold the value as
 * given, while resource variants keep only the id.
 */
package com.squareup.ui.mosaic.core

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedColorListModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * Receiver of the model-building helpers below ([string], [dimen], [fixedColor]...), so they are
 * at hand inside every model and context.
 */
interface MosaicExtensions

fun MosaicExtensions.string(value: String): FixedText<String> = FixedText(value)

/**
 * Generic in T, so the model keeps the exact CharSequence type passed in.
 */
fun <T : CharSequence> MosaicExtensions.text(value: T): FixedText<T> = FixedText(value)

fun MosaicExtensions.string(@StringRes id: Int): TextModel<String> = ResourceString(id)

/**
 * Takes the same id as string(id), but the text is typed as CharSequence.
 */
fun MosaicExtensions.charSequence(@StringRes id: Int): TextModel<CharSequence> =
  ResourceCharSequence(id)

fun MosaicExtensions.dimen(@DimenRes id: Int): DimenModel = ResourceDimen(id)

@Deprecated(
  "It's not clear if it's fixedColor(@ColorInt) or resourceColor(@ColorRes).",
  replaceWith = ReplaceWith("fixedColor(color)", "com.squareup.ui.mosaic.core.fixedColor")
)
/**
 * Deprecated as ambiguous; it treats the Int as a color value, exactly like fixedColor(color).
 */
fun MosaicExtensions.color(@ColorInt color: Int): ColorModel = FixedColorModel(color)

fun MosaicExtensions.fixedColor(@ColorInt color: Int): ColorModel = FixedColorModel(color)

fun MosaicExtensions.fixedColor(colorList: ColorStateList): ColorModel = FixedColorListModel(colorList)

/**
 * Expects a color resource id; a color value passed here is still kept as an id.
 */
fun MosaicExtensions.resourceColor(@ColorRes colorId: Int): ColorModel = ResourceColor(colorId)

@Deprecated(
  "color method with no prefix was deprecated. Use fixedColor.",
  replaceWith = ReplaceWith("fixedColor(colorList)", "com.squareup.ui.mosaic.core.fixedColor")
)
/**
 * Delegates to fixedColor, so it also gives a FixedColorListModel.
 */
fun MosaicExtensions.color(colorList: ColorStateList) = fixedColor(colorList)

@Deprecated(
  "Use the main singleton",
  replaceWith = ReplaceWith("empty", "com.squareup.ui.model.resources.TextModel.empty")
)
/**
 * The getter returns TextModel.empty on each access instead of building a FixedText.
 */
val MosaicExtensions.emptyString: FixedText<String>
  get() = TextModel.empty
