/*
 * Supplies the app-scoped Thumbor through ThumborProdModule.provideThumbor, which throws when
 * neither URL system property is set. create hands back the single shared object.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions
import shadow.com.squareup.pollexor.Thumbor

public object ThumborProdModule_ProvideThumborFactory : Factory<Thumbor> {
  public override fun `get`(): Thumbor = provideThumbor()

  @JvmStatic
  public fun create(): ThumborProdModule_ProvideThumborFactory = this

  @JvmStatic
  public fun provideThumbor(): Thumbor = Preconditions.checkNotNull(ThumborProdModule.provideThumbor(),
      "Cannot return null from a non-@Nullable @Provides method")
}
