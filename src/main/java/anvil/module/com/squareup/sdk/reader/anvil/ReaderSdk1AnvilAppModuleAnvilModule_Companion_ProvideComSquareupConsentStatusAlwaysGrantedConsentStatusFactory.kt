/*
 * Exposes the module's ConsentStatus binding as a Dagger Factory. The object is a singleton with
 * no fields, so create() just returns it, and get() forwards to the static method below on every
 * call.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.consent.status.ConsentStatus

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAlwaysGrantedConsentStatusFactory :
  Factory<ConsentStatus> {
  override fun `get`(): ConsentStatus = provideComSquareupConsentStatusAlwaysGrantedConsentStatus()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAlwaysGrantedConsentStatusFactory
      = this

  /**
   * A null from the module method raises a NullPointerException here rather than being returned.
   */
  @JvmStatic
  public fun provideComSquareupConsentStatusAlwaysGrantedConsentStatus(): ConsentStatus =
      Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupConsentStatusAlwaysGrantedConsentStatus(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
