package com.squareup.mosaic.drawables

import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.drawable

/** Adds the drawable resource [id]. */
fun DrawableModelContext.resource(@DrawableRes id: Int): Unit = drawable(id)
