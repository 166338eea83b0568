/*
 * Supplies the merchant token to the injection graph: get() reads the nullable string from the
 * provider and passes it to LoggedInAccountModule.provideMerchantToken, and a null result is
 * rejected with a NullPointerException that carries the message shown.
 */
package com.squareup.account

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LoggedInAccountModule_ProvideMerchantTokenFactory(
  private val param0: Provider<String?>
) : Factory<String> {

  override fun get(): String = provideMerchantToken(
      param0.get()
  )

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<String?>): LoggedInAccountModule_ProvideMerchantTokenFactory
        = LoggedInAccountModule_ProvideMerchantTokenFactory(param0)

    @JvmStatic
    public fun provideMerchantToken(param0: String?): String = Preconditions.checkNotNull(
        LoggedInAccountModule.provideMerchantToken(
          param0),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
