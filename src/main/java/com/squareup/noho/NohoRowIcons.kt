package com.squareup.noho

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.sdk.reader.api.R

/**
 * The drawable the row's icon view shows now (a boxed or picture icon), null without one. Read
 * from a [NohoRow.Icon.PictureIcon]'s provider, it is still the previous icon's.
 */
fun NohoRow.iconToDrawable(): Drawable? = findViewById<ImageView>(R.id.icon)?.drawable
