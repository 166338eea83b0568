/*
 * Supplies the version code Int: each get resolves PosBuild from its provider and reads
 * registerVersionCode through PosBuildModule's companion, with checkNotNull guarding the result.
 */
package com.squareup.android.util

import com.squareup.util.PosBuild
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PosBuildModule_Companion_RegisterVersionCodeFactory(private val param0: Provider<PosBuild>) : Factory<Int> {
  override fun `get`(): Int = registerVersionCode(param0.`get`())

  companion object {
    @JvmStatic
    fun create(param0: Provider<PosBuild>): PosBuildModule_Companion_RegisterVersionCodeFactory =
        PosBuildModule_Companion_RegisterVersionCodeFactory(param0)

    // The Int is boxed when it is passed to checkNotNull and unboxed again on return.
    @JvmStatic
    fun registerVersionCode(param0: PosBuild): Int =
        Preconditions.checkNotNull(
            PosBuildModule.Companion.registerVersionCode(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
