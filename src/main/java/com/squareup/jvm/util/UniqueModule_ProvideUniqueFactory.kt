/*
 * Supplies Unique as a Dagger Factory by delegating to UniqueModule.provideUnique; get, create and
 * provideUnique all resolve through this one object, and a null result throws.
 */
package com.squareup.jvm.util

import com.squareup.util.Unique

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object UniqueModule_ProvideUniqueFactory : Factory<Unique> {
  public override fun `get`(): Unique = provideUnique()

  @JvmStatic
  public fun create(): UniqueModule_ProvideUniqueFactory = this

  @JvmStatic
  public fun provideUnique(): Unique = Preconditions.checkNotNull(UniqueModule.provideUnique(),
      "Cannot return null from a non-@Nullable @Provides method")
}
