/*
 * An IconPlugin preset that places the magnifying-glass icon on the start side of a NohoEditRow,
 * using the search margin and an optional tint that defaults to transparent.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Color
import com.squareup.sdk.reader.api.R

class SearchIconPlugin(
  context: Context,
  tintColor: Int = Color.TRANSPARENT
) : IconPlugin(
    context,
    NohoEditRow.Side.START,
    R.drawable.icon_magnifying_glass,
    R.dimen.noho_edit_search_margin,
    tintColor
)
