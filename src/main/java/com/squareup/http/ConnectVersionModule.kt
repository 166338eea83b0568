/*
 * Dagger module that supplies a fixed version string under the ConnectVersion qualifier.
 */
package com.squareup.http

import dagger.Module
import dagger.Provides

@Module
object ConnectVersionModule {

  @ConnectVersion @Provides fun provideConnectVersion(): String = "2020-07-22"
}
