package com.squareup.account

import com.squareup.account.accountservice.AppAccountCache
import com.squareup.api.SessionIdPII
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class AccountModule {

  /**
   * All four authentication interfaces resolve to FileBackedAuthenticator.
   */
  @Binds
  abstract fun bindLoggedInStatusProvider(
    provider: FileBackedAuthenticator
  ): LoggedInStatusProvider

  @Binds
  abstract fun bindLoggedInHandler(authenticator: FileBackedAuthenticator): LoggedInHandler

  @Binds
  abstract fun bindLogOutHandler(authenticator: FileBackedAuthenticator): LogOutHandler

  @Binds
  abstract fun provideAuthenticator(authenticator: FileBackedAuthenticator): LegacyAuthenticator

  @Binds abstract fun providePersistentAccountCache(impl: PersistentAccountService): AppAccountCache

  @Module
  object Prod {
    @Provides @SessionIdPII
    fun provideSessionId(provider: SessionIdPIIProvider): String = provider.sessionIdPII
  }

  companion object {
    @Provides
    fun providesMoreThanPosLoggedInStatusProvider(
      loggedInStatusProvider: FileBackedAuthenticator
    ): MoreThanPosLoggedInStatusProvider = object : MoreThanPosLoggedInStatusProvider {
      // Read from lastLoggedInStatus() on every access rather than captured once, so later log-ins
      // and log-outs show up.
      override val isLoggedIn: Boolean
        get() {
          return loggedInStatusProvider.lastLoggedInStatus().isLoggedIn
        }
    }
  }
}
