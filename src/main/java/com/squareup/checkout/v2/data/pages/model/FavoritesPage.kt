/*
 * Models a favorites page with its names, id, member tiles and one of three fixed grid sizes, all
 * Parcelable.
 */
package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoritesPage(
  val name: String,
  val tabName: String,
  val pageId: BackingId,
  val pageLayoutParams: GridLayoutParams,
  val members: List<FavoritesPageMember> = emptyList()
) : Parcelable {

  enum class GridLayoutParams(
    val numberOfRows: Int,
    val numberOfColumns: Int
  ) {
    GRID_IMAGE_TILES_5X5(5, 5),
    /**
     * Arguments run rows then columns, so this entry has 10 rows and 2 columns.
     */
    GRID_IMAGE_TILES_2X10(10, 2),
    GRID_TEXT_TILES_3X9(9, 3),
  }
}
