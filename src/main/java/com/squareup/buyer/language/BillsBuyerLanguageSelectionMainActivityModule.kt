/*
 * Contributes a Dagger binding to the activity scope that adds the buyer language selection view
 * factory to the set of PosViewBuilder instances qualified ForBuyer.
 */
package com.squareup.buyer.language

import com.squareup.dagger.ActivityScope
import com.squareup.ui.buyer.ForBuyer
import com.squareup.workflow.pos.PosViewBuilder
import dagger.Binds
import dagger.multibindings.IntoSet
import shadow.com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ActivityScope::class)
@dagger.Module
abstract class BillsBuyerLanguageSelectionMainActivityModule {

  @Binds
  @IntoSet
  @ForBuyer
  abstract fun bindLanguageSelectionIntoBuyer(
    viewFactory: BuyerLanguageSelectionViewFactory
  ): PosViewBuilder
}
