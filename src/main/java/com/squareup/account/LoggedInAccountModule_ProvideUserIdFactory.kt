/*
 * Supplies the user id string to Dagger: each get() call reads the injected provider again and
 * passes the value through LoggedInAccountModule.provideUserId.
 */
package com.squareup.account

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LoggedInAccountModule_ProvideUserIdFactory(
  private val userIdProvider: Provider<String>,
) : Factory<String> {
  public override fun `get`(): String = Companion.provideUserId(userIdProvider.get())

  public companion object {
    @JvmStatic
    public fun create(userIdProvider: Provider<String>): LoggedInAccountModule_ProvideUserIdFactory
        = LoggedInAccountModule_ProvideUserIdFactory(userIdProvider)

    // Throws, with the message below, if the module method returns null, so get() never returns
    // null.
    @JvmStatic
    public fun provideUserId(userId: String): String =
        Preconditions.checkNotNull(LoggedInAccountModule.provideUserId(userId), "Cannot return null from a non-@Nullable @Provides method")  }
}
