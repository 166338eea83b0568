/*
 * Relays each picked item id to itemSelected() subscribers through one PublishRelay per activity
 * scope; a subscriber sees only ids picked after it subscribes, and the stream never completes or
 * errors.
 */
package com.squareup.orderentry

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealFavoritesTileItemSelectionEvents @Inject constructor() : FavoritesTileItemSelectionEvents {
  private val selected = PublishRelay.create<String>()

  override fun onItemSelected(itemId: String) = selected.accept(itemId)

  override fun itemSelected(): Observable<String> = selected
}
