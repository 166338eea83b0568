/*
 * Supplies the version name String: get resolves the PosBuild from its provider on every call, and
 * registerVersionName reads the name through PosBuildModule's companion, throwing a
 * NullPointerException with the shown message if it comes back null.
 */
package com.squareup.android.util

import com.squareup.util.PosBuild
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PosBuildModule_Companion_RegisterVersionNameFactory(private val param0: Provider<PosBuild>) : Factory<String> {
  override fun `get`(): String = registerVersionName(param0.`get`())

  companion object {
    @JvmStatic
    fun create(param0: Provider<PosBuild>): PosBuildModule_Companion_RegisterVersionNameFactory =
        PosBuildModule_Companion_RegisterVersionNameFactory(param0)

    @JvmStatic
    fun registerVersionName(param0: PosBuild): String =
        Preconditions.checkNotNull(
            PosBuildModule.Companion.registerVersionName(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
