/*
 * Makes the module's MessageBarViewRegistry available to Dagger: create() hands out this stateless
 * object, get() delegates to the static method, and that method calls
 * ReaderSdk1AnvilAppModuleAnvilModule.Companion.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.messagebar.v2.MessageBarViewRegistry

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupMessagebarV2NoMessageBarViewRegistryFactory :
  Factory<MessageBarViewRegistry> {
  override fun `get`(): MessageBarViewRegistry = provideComSquareupMessagebarV2NoMessageBarViewRegistry()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupMessagebarV2NoMessageBarViewRegistryFactory
      = this

  /**
   * If the companion returns null, checkNotNull throws a NullPointerException with this message,
   * so dependents never receive null.
   */
  @JvmStatic
  public fun provideComSquareupMessagebarV2NoMessageBarViewRegistry():
      MessageBarViewRegistry = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupMessagebarV2NoMessageBarViewRegistry(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
