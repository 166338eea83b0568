/*
 * Dagger module binding the pairing view factory and starter workflow interfaces to their real
 * implementations.
 */
package com.squareup.cdx.blepairing

import dagger.Binds
import dagger.Module

@Module
internal abstract class BlePairingModule {

  /** Bind [RealPairingViewFactory] to [PairingViewFactory]. */
  @Binds
  abstract fun bindPairingViewFactory(impl: RealPairingViewFactory): PairingViewFactory

  /**
   * Bind [RealPairingStarterWorkflow] to [PairingStarterWorkflow].
   */
  @Binds
  abstract fun bindPairingStarterWorkflow(impl: RealPairingStarterWorkflow): PairingStarterWorkflow
}
