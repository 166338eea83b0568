/*
 * Supplies an AccountManager on each get call by resolving the Application from its provider and
 * handing it to providesAccountManager. That static method calls AndroidUtilModule and rejects a
 * null result with a NullPointerException, so callers never receive null.
 */
package com.squareup.android.util

import android.accounts.AccountManager
import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AndroidUtilModule_ProvidesAccountManagerFactory(private val param0: Provider<Application>) : Factory<AccountManager> {
  override fun `get`(): AccountManager = providesAccountManager(param0.`get`())

  companion object {
    @JvmStatic
    fun create(param0: Provider<Application>): AndroidUtilModule_ProvidesAccountManagerFactory =
        AndroidUtilModule_ProvidesAccountManagerFactory(param0)

    @JvmStatic
    fun providesAccountManager(param0: Application): AccountManager =
        Preconditions.checkNotNull(
            AndroidUtilModule.providesAccountManager(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
