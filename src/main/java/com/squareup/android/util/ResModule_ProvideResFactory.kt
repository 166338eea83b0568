/*
 * Supplies Res by resolving Resources from its provider on each get and passing them to
 * ResModule.provideRes, which throws a NullPointerException if null comes back. The factory itself
 * holds no cached instance.
 */
package com.squareup.android.util

import android.content.res.Resources
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResModule_ProvideResFactory(private val param0: Provider<Resources>) : Factory<Res> {
  override fun `get`(): Res = provideRes(param0.`get`())

  companion object {
    @JvmStatic
    fun create(param0: Provider<Resources>): ResModule_ProvideResFactory =
        ResModule_ProvideResFactory(param0)

    @JvmStatic
    fun provideRes(param0: Resources): Res =
        Preconditions.checkNotNull(
            ResModule.provideRes(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
