/*
 * Supplies an AccessibilityDelegateProvider to Dagger by forwarding to
 * ReaderSdk1AnvilAppModuleAnvilModule.Companion. A component calls create() to obtain this
 * stateless singleton, then calls get(), which runs the static provide method. Nothing is cached
 * here, so each get() asks the module again.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.accessibility.AccessibilityDelegateProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProviderFactory :
  Factory<AccessibilityDelegateProvider> {
  override fun `get`(): AccessibilityDelegateProvider =
      provideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProvider()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProviderFactory
      = this

  /**
   * Dagger's checkNotNull throws a NullPointerException with this message when the module returns
   * null, so a null never reaches dependents.
   */
  @JvmStatic
  public fun
      provideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProvider():
      AccessibilityDelegateProvider = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProvider(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
