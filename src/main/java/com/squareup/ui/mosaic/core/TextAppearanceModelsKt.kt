package com.squareup.ui.mosaic.core

import android.content.res.TypedArray

/**
 * A missing attribute still yields a model, with id 0, not null.
 */
fun TypedArray.getTextAppearanceModel(
  styleable: Int
): StyleTextAppearanceModel? = getResourceId(styleable, 0).let { id -> StyleTextAppearanceModel(id) }
