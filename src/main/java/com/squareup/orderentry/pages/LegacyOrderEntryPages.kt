package com.squareup.orderentry.pages

import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import shadow.mortar.bundler.Bundler

/**
 * In charge of keeping track of the various sub-grid pages and the
 * currently selected page.
 *
 * Deprecated: This jail keeper service is only used by Checkout V1, which is
 * succeeded by Checkout V2 and App Refresh. Use
 * [com.squareup.checkout.v2.data.pages.FavoritesPagesStore].
 */
@Deprecated("This jail keeper service is only used by Checkout V1, which is succeeded by Checkout V2 and App Refresh. Use com.squareup.checkout.v2.data.pages.FavoritesPagesStore.")
interface LegacyOrderEntryPages : Bundler, JailKeeperService {
  /**
   * The maximum number of favorites grids we can show
   */
  companion object {
    /**
     * Upper bound on the number of favorites grid pages.
     */
    const val MAX_FAVORITES_PAGES = 7
  }

  /**
   * Returns an observable that emits the current (shallow) page list.
   */
  @CheckReturnValue fun pages(): Observable<LegacyOrderEntryPageList>

  /**
   * Gets and sets the current page. Those fields are not observable, to observe them use
   * [currentPage].
   */
  var currentPage: LegacyOrderEntryPageKey

  /**
   * Returns an observable that emits the current page.
   */
  @CheckReturnValue fun currentPage(): Observable<LegacyOrderEntryPageKey>

  /**
   * Tells the [LegacyOrderEntryPages] if edit favorites mode is entered/exited.
   */
  fun requestPreload(inEditMode: Boolean)

  /**
   * No cleanup by default when the scope exits; implementations override this if they need any.
   */
  override fun onExitScope() {
    // Do nothing.
  }

  /**
   * The bundle key is the runtime class name, so each implementing class saves its state under its
   * own key.
   */
  override fun getMortarBundleKey(): String = javaClass.name

  /**
   * Each implementation supplies its own preload work.
   */
  override fun preload(): Completable
}
