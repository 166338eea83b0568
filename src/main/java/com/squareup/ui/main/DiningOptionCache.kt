package com.squareup.ui.main

import com.squareup.badbus.BadEventSink
import com.squareup.checkout.DiningOption
import com.squareup.cogs.Cogs
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.DiningOptionLineItem
import com.squareup.thread.Main
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * The catalog's default dining option (the one of lowest ordinal), applied to the whole cart.
 * Each load posts [Update] on the bus once the option is known.
 */
@SingleIn(LoggedInScope::class)
class DiningOptionCache @Inject constructor(
  private val cogs: Cogs,
  private val bus: BadEventSink,
  @Main private val mainScheduler: Scheduler
) {
  /** The default dining option, null until loaded or when the catalog has none. */
  var defaultDiningOption: DiningOption? = null
    private set

  /** Reads the dining options from the catalog, keeps the default, posts [Update], then calls [onLoaded]. */
  fun loadAndPost(onLoaded: () -> Unit = {}) {
    cogs.asSingle { local -> local.readAllDiningOptions().sortedBy { it.ordinal } }
        .observeOn(mainScheduler)
        .subscribe { options, _ ->
          defaultDiningOption = options?.firstOrNull()?.let { option ->
            DiningOption.of(
                DiningOptionLineItem.Builder()
                    .application_scope(ApplicationScope.CART_LEVEL)
                    .backing_details(
                        DiningOptionLineItem.BackingDetails.Builder()
                            .dining_option(option.`object`())
                            .build()
                    )
                    .build()
            )
          }
          bus.post(Update)
          onLoaded()
        }
  }

  /** Posted on the bus each time the default dining option is loaded. */
  object Update
}
