/*
 * Supplies the TenderInEdit binding to Dagger: get() obtains Features, an AlwaysTenderInEdit and a
 * LegacyTenderInEdit from their providers and forwards all three to provideTenderInEdit, which
 * calls CommonLoggedInModule.Companion. Which of the two implementations ends up as the result is
 * decided in that module method, not here.
 */
package com.squareup

import com.squareup.payment.AlwaysTenderInEdit
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.TenderInEdit
import com.squareup.settings.server.Features
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CommonLoggedInModule_Companion_ProvideTenderInEditFactory(
  private val featuresProvider: Provider<Features>,
  private val alwaysTenderInEditProvider: Provider<AlwaysTenderInEdit>,
  private val legacyTenderInEditProvider: Provider<LegacyTenderInEdit>
) : Factory<TenderInEdit> {
  /**
   * Both candidate implementations are fetched on every call even though the result is a single
   * TenderInEdit, so each provider's get() runs regardless of which one is used.
   */
  public override fun `get`(): TenderInEdit =
      provideTenderInEdit(featuresProvider.get(), alwaysTenderInEditProvider.get(), legacyTenderInEditProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      featuresProvider: Provider<Features>,
      alwaysTenderInEditProvider: Provider<AlwaysTenderInEdit>,
      legacyTenderInEditProvider: Provider<LegacyTenderInEdit>
    ): CommonLoggedInModule_Companion_ProvideTenderInEditFactory =
        CommonLoggedInModule_Companion_ProvideTenderInEditFactory(featuresProvider, alwaysTenderInEditProvider,
        legacyTenderInEditProvider)

    @JvmStatic
    public fun provideTenderInEdit(
      features: Features,
      alwaysTenderInEdit: AlwaysTenderInEdit,
      legacyTenderInEdit: LegacyTenderInEdit
    ): TenderInEdit = Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideTenderInEdit(features,
        alwaysTenderInEdit, legacyTenderInEdit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
