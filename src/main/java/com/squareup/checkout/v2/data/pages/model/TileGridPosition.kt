package com.squareup.checkout.v2.data.pages.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Represents the row, col position of a tile in a favorite page. */
@Parcelize
data class TileGridPosition(
  val row: Int,
  val column: Int
) : Parcelable {

  companion object {
    /** Creates [TileGridPosition] instance from absolute 1-D index of the tile in the given
     * grid containing [columnCount] columns.
     * ```
     *      with 3 columns
     *     [0,1,2]     [0:0,0:1,0:2]
     *     [3,4,5]     [1:0,1:1,1:2]
     *     [6,7 ]      [2:0,2:1     ]
     *                 row-by-row
     * ```
     */
    fun fromPosition(
      position: Int,
      columnCount: Int
    ): TileGridPosition {
      // Example: position 7 with 3 columns gives row 2, column 1. A columnCount of zero throws
      // ArithmeticException. absolutePosition reverses this only when numberOfColumns equals
      // columnCount.
      val col = position % columnCount
      val row = position / columnCount

      return TileGridPosition(row = row, column = col)
    }
  }

  /** Returns absolute 1-D position of this tile.
   *
   * @see [fromPosition]
   */
  fun absolutePosition(gridLayoutParams: FavoritesPage.GridLayoutParams): Int =
    row * gridLayoutParams.numberOfColumns + column
}
