/*
 * Dagger factory for BleCardreaderSearcher. Each get call pulls a BleScanner from the provider and
 * builds a new searcher, so instances are not shared unless the binding scopes them.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BleScanner
import dagger.internal.Factory
import javax.inject.Provider

public class BleCardreaderSearcher_Factory(
  private val param0: Provider<BleScanner>,
) : Factory<BleCardreaderSearcher> {
  override fun `get`(): BleCardreaderSearcher = newInstance(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<BleScanner>): BleCardreaderSearcher_Factory =
        BleCardreaderSearcher_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: BleScanner): BleCardreaderSearcher =
        BleCardreaderSearcher(param0)
  }
}
