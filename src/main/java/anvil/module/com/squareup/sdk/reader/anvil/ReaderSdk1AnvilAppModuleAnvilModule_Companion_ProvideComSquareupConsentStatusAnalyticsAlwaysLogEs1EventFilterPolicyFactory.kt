/*
 * Bridges the module's Es1EventFilterPolicy provider to Dagger's Factory type: create() returns
 * this object, and get() delegates to the static method.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.consent.status.analytics.Es1EventFilterPolicy

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicyFactory :
  Factory<Es1EventFilterPolicy> {
  override fun `get`(): Es1EventFilterPolicy = provideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicy()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicyFactory
      = this

  /**
   * The module result passes through checkNotNull, so a null return fails here with a
   * NullPointerException and this message instead of surfacing later in a dependent.
   */
  @JvmStatic
  public fun
      provideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicy():
      Es1EventFilterPolicy = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicy(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
