package com.squareup.orderentry

import io.reactivex.Observable

/** Items picked from a tile of the favorites grid, for whoever follows the order entry's picks. */
interface FavoritesTileItemSelectionEvents {
  fun onItemSelected(itemId: String)

  /** The ids of the items picked from here on. */
  fun itemSelected(): Observable<String>
}
