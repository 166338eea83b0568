package com.squareup.ui.mosaic.core

import android.content.res.TypedArray

/**
 * A missing attribute (id 0) yields null, not a model.
 */
fun TypedArray.getTextAppearanceModel(
  styleable: Int
): StyleTextAppearanceModel? = getResourceId(styleable, 0).let { id -> if (id == 0) null else StyleTextAppearanceModel(id) }
