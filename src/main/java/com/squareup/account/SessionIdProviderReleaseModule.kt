package com.squareup.account

import dagger.Binds
import dagger.Module

/** In the release app the session id comes from the authenticator's stored session. */
@Module
abstract class SessionIdProviderReleaseModule {
  @Binds abstract fun bindSessionIdPIIProvider(authenticator: FileBackedAuthenticator): SessionIdPIIProvider
}
