/*
 * Gives Dagger a CdpEventFilterPolicy by delegating to
 * ReaderSdk1AnvilAppModuleAnvilModule.Companion through a stateless singleton Factory.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.consent.status.analytics.CdpEventFilterPolicy

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicyFactory :
  Factory<CdpEventFilterPolicy> {
  /**
   * Builds nothing itself: each call re-runs the provide method, so the module decides whether
   * callers share one instance.
   */
  override fun `get`(): CdpEventFilterPolicy = provideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicy()

  @JvmStatic
  public fun
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicyFactory
      = this

  @JvmStatic
  public fun
      provideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicy():
      CdpEventFilterPolicy = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicy(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
