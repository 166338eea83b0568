/*
 * Hands out the SqlBrite instance made by CommonAppModule.provideSqlBrite, throwing instead of
 * passing on null.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions
import shadow.com.squareup.sqlbrite3.SqlBrite

public object CommonAppModule_Companion_ProvideSqlBriteFactory : Factory<SqlBrite> {

  override fun get(): SqlBrite {
    return provideSqlBrite()
  }

  /**
   * The factory needs no inputs, so the object itself serves as the single instance.
   */
  @JvmStatic
  public fun create(): CommonAppModule_Companion_ProvideSqlBriteFactory = this

  @JvmStatic
  public fun provideSqlBrite(): SqlBrite = Preconditions.checkNotNull(CommonAppModule.provideSqlBrite(),
      "Cannot return null from a non-@Nullable @Provides method")
}
