/*
 * Declares the contract for reading every favorites page as a stream and for editing pages and
 * their tiles through suspend calls. It also extends Bundler, JailKeeperService and Scoped, so
 * implementations take part in those lifecycles too.
 */
package com.squareup.checkout.v2.data.pages

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.pages.model.CompoundTileId
import com.squareup.checkout.v2.data.pages.model.FavoritesPage
import com.squareup.checkout.v2.data.pages.model.FavoritesPageMember
import com.squareup.checkout.v2.data.pages.model.TileGridPosition
import com.squareup.jailkeeper.services.JailKeeperService
import kotlinx.coroutines.flow.Flow
import shadow.mortar.Scoped
import shadow.mortar.bundler.Bundler

/** Interface for processing changes to favorites pages. */
interface FavoritesPagesStore : Bundler, JailKeeperService, Scoped {
  /**
   * Returns a Flow of the full page list rather than a one-time snapshot.
   */
  fun getAllFavoritesPages(): Flow<List<FavoritesPage>>
  suspend fun renamePage(pageId: BackingId, newName: String = "")
  suspend fun createPage(name: String = ""): FavoritesPage
  suspend fun deletePages(pageIds: List<BackingId>)
  suspend fun createTile(
    forItem: LibraryItem,
    pageId: BackingId,
    tilePosition: TileGridPosition
  ): FavoritesPageMember
  /**
   * Finds the tile by a CompoundTileId holding page, membership and object ids, and returns the
   * member as it stands after the move.
   */
  suspend fun moveTile(
    memberId: CompoundTileId,
    pageId: BackingId,
    position: TileGridPosition
  ): FavoritesPageMember
  suspend fun deleteTile(pageId: BackingId, tile: FavoritesPageMember)
}
