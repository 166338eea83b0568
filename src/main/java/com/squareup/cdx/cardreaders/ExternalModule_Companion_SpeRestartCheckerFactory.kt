/*
 * Single-object factory supplying the SpeRestartChecker from ExternalModule's companion, which
 * returns SpeRestartChecker.None. Each get() asks the module again, and a null result throws.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.squid.common.SpeRestartChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ExternalModule_Companion_SpeRestartCheckerFactory : Factory<SpeRestartChecker> {
  public override fun `get`(): SpeRestartChecker = speRestartChecker()

  @JvmStatic
  public fun create(): ExternalModule_Companion_SpeRestartCheckerFactory = this

  @JvmStatic
  public fun speRestartChecker(): SpeRestartChecker =
      Preconditions.checkNotNull(ExternalModule.Companion.speRestartChecker(),
          "Cannot return null from a non-@Nullable @Provides method")
}
