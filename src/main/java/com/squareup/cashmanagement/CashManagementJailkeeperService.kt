/*
 * Preloads the current cash drawer shift through a Completable. It completes at once when cash
 * management does not need loading. Otherwise it completes only after the load callback has run.
 */
package com.squareup.cashmanagement

import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import javax.inject.Inject
import shadow.timber.log.Timber

internal class CashManagementJailkeeperService @Inject constructor(
  private val cashDrawers: CashDrawerShiftManager
) : JailKeeperService {
  override fun preload(): Completable {
    return if (!cashDrawers.cashManagementEnabledAndNeedsLoading()) {
      Completable.complete()
    } else {
      Completable.create { emitter ->
        cashDrawers.loadCurrentCashDrawerShift { result ->
          try {
            // Will trigger any exceptions from loading from server.
            result.get()
          } catch (e: Exception) {
            // A load failure is only logged. onComplete still runs, so this path never signals an
            // error to the jail keeper.
            Timber.tag("CashManagementJailkeeperService").d(e)
          }
          emitter.onComplete()
        }
      }
    }
  }
}
