/*
 * Wires account interfaces into Dagger, resolving the logged-in status provider, logged-in
 * handler, log-out handler and legacy authenticator all to FileBackedAuthenticator. The Prod
 * module supplies the session id string. The companion adapts the authenticator to
 * MoreThanPosLoggedInStatusProvider.
 */
package com.squareup.account

import com.squareup.account.accountservice.AppAccountCache
import com.squareup.api.SessionIdPII
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class AccountModule {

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
    // Without a session the id is empty, which the session's users read as no session.
    @Provides @SessionIdPII
    fun provideSessionId(provider: SessionIdPIIProvider): String = provider.sessionIdPII.orEmpty()
  }

  companion object {
    @Provides
    fun providesMoreThanPosLoggedInStatusProvider(
      loggedInStatusProvider: FileBackedAuthenticator
    ): MoreThanPosLoggedInStatusProvider = object : MoreThanPosLoggedInStatusProvider {
      // Rereads lastLoggedInStatus() on every access rather than capturing it once, so the value
      // follows logins and logouts that happen after injection.
      override val isLoggedIn: Boolean
        get() {
          return loggedInStatusProvider.lastLoggedInStatus().isLoggedIn
        }
    }
  }
}
