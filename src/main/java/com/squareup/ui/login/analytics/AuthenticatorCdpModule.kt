/*
 * Provides a single app-scoped CdpClient, marked with the AuthenticatorCdpClient qualifier, which
 * CdpAnalyticsFactory builds from a production key and a staging key.
 */
package com.squareup.ui.login.analytics

import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object AuthenticatorCdpModule {
  @SingleIn(AppScope::class)
  @Provides
  @AuthenticatorCdpClient
  fun provideAuthenticatorCdpClient(factory: CdpAnalyticsFactory): CdpClient {
    // The production key goes first and the staging key second.
    return factory.createClient(
      CDP_PROD_KEY,
      CDP_STAGING_KEY
    )
  }

  private const val CDP_PROD_KEY = "YOUR_CDP_PROD_KEY"
  private const val CDP_STAGING_KEY = "YOUR_CDP_STAGING_KEY"
}
