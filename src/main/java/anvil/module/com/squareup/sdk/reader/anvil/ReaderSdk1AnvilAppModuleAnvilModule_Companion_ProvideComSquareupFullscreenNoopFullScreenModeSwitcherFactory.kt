/*
 * Lets Dagger obtain a FullScreenModeSwitcher from ReaderSdk1AnvilAppModuleAnvilModule.Companion.
 * Because this is a Kotlin object, create() returns the one shared factory, and get() routes
 * through the static provide method.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.fullscreen.FullScreenModeSwitcher

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory :
  Factory<FullScreenModeSwitcher> {
  override fun `get`(): FullScreenModeSwitcher = provideComSquareupFullscreenNoopFullScreenModeSwitcher()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory
      = this

  /**
   * checkNotNull turns a null module result into a NullPointerException with the given text.
   */
  @JvmStatic
  public fun provideComSquareupFullscreenNoopFullScreenModeSwitcher():
      FullScreenModeSwitcher = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupFullscreenNoopFullScreenModeSwitcher(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
