/*
 * Wraps the module's ConsentInitializationStatus provider so Dagger can pull it through the
 * Factory interface. Control goes to create(), which yields this same object each time, then to
 * get(), which calls the static provide method. Through @JvmStatic, that method is also reachable
 * as a plain Java static.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.consent.status.ConsentInitializationStatus

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAlwaysInitializedConsentInitializationStatusFactory :
  Factory<ConsentInitializationStatus> {
  override fun `get`(): ConsentInitializationStatus =
      provideComSquareupConsentStatusAlwaysInitializedConsentInitializationStatus()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAlwaysInitializedConsentInitializationStatusFactory
      = this

  /**
   * A null from the module is turned into a NullPointerException carrying the message below.
   */
  @JvmStatic
  public fun
      provideComSquareupConsentStatusAlwaysInitializedConsentInitializationStatus():
      ConsentInitializationStatus = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupConsentStatusAlwaysInitializedConsentInitializationStatus(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
