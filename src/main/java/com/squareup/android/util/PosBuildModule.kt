/*
 * Binds RealPosBuild as the PosBuild implementation and exposes its version name and code as
 * qualified String and Int values.
 */
package com.squareup.android.util

import com.squareup.util.PosBuild
import com.squareup.util.PosSdkVersionCode
import com.squareup.util.PosSdkVersionName
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PosBuildModule {
  @Binds abstract fun bindPosBuild(provider: RealPosBuild): PosBuild

  companion object {
    /**
     * The qualifier keeps this String distinct from other String bindings in the graph.
     */
    @PosSdkVersionName
    @Provides
    fun registerVersionName(posBuild: PosBuild): String = posBuild.registerVersionName

    @PosSdkVersionCode
    @Provides
    fun registerVersionCode(posBuild: PosBuild): Int = posBuild.registerVersionCode
  }
}
