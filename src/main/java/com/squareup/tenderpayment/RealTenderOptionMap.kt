/*
 * Builds a lookup from tender option key to tender option once, at construction, from the injected
 * factories, and answers every later lookup from that fixed map.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import javax.inject.Inject

class RealTenderOptionMap @Inject constructor(
  @ForScope(ActivityScope::class) private val tenderOptionFactories: Set<@JvmSuppressWildcards TenderOptionFactory>
) : TenderOptionMap {
  private val mapOfTenderOptions: Map<TenderOptionKey, UpdatedTenderOption> = mutableMapOf<TenderOptionKey, UpdatedTenderOption>().apply {
    // If two factories share a key, the one iterated later replaces the earlier one, so the result
    // depends on the set's iteration order.
    tenderOptionFactories.forEach { factory ->
      put(factory.tenderOptionKey, factory.tenderOption)
    }
  }

  override fun getTenderOption(tenderOptionKey: TenderOptionKey): UpdatedTenderOption {
    // A key with no registered factory throws IllegalStateException instead of returning null.
    return checkNotNull(mapOfTenderOptions[tenderOptionKey]) { "No matching tender option found in TenderOptionMap for $tenderOptionKey" }
  }
}
