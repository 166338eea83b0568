/*
 * Provides an Es2EventFilterPolicy to Dagger. The singleton holds no state, and both get() and the
 * static method end in one call to the module's companion.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.consent.status.analytics.Es2EventFilterPolicy

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicyFactory :
  Factory<Es2EventFilterPolicy> {
  /**
   * No caching happens here; every get() yields whatever the module method returns at that moment.
   */
  override fun `get`(): Es2EventFilterPolicy = provideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicy()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicyFactory
      = this

  /**
   * Rejects a null module result with a NullPointerException.
   */
  @JvmStatic
  public fun
      provideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicy():
      Es2EventFilterPolicy = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicy(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
