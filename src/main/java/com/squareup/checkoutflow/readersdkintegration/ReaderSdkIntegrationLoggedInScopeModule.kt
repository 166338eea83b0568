package com.squareup.checkoutflow.readersdkintegration

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/**
 * Runs [V2PaymentsCardReaderListenerOverrider] for as long as a user is logged in.
 */
@Module
abstract class ReaderSdkIntegrationLoggedInScopeModule {
  @Binds @IntoSet @ForScope(LoggedInScope::class)
  abstract fun bindV2PaymentsCardReaderListenerOverrider(
    overrider: V2PaymentsCardReaderListenerOverrider
  ): Scoped
}
