package com.squareup.cdphelper

import com.squareup.cdp.CdpClient
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** Release builds make each CDP client with [CdpClient.create]. */
@Module
object ReleaseCdpHelperModule {
  @Provides @SingleIn(AppScope::class)
  fun provideCreateClientDelegate(): (CdpClient.Config) -> CdpClient = CdpClient.Companion::create
}
