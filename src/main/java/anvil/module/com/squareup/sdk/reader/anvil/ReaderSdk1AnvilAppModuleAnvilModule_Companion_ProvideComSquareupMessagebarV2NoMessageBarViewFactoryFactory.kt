/*
 * Supplies the MessageBarViewFactory binding to Dagger through a singleton Factory whose get()
 * simply calls the static provide method.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.messagebar.v2.MessageBarViewFactory

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupMessagebarV2NoMessageBarViewFactoryFactory :
  Factory<MessageBarViewFactory> {
  override fun `get`(): MessageBarViewFactory = provideComSquareupMessagebarV2NoMessageBarViewFactory()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupMessagebarV2NoMessageBarViewFactoryFactory
      = this

  /**
   * The module companion is invoked on each call, and a null result throws a NullPointerException
   * carrying the message below rather than being injected.
   */
  @JvmStatic
  public fun provideComSquareupMessagebarV2NoMessageBarViewFactory():
      MessageBarViewFactory = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupMessagebarV2NoMessageBarViewFactory(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
