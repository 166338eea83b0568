/*
 * Declares the card screen for an invoice item's configure-item details. It reuses the shared
 * detail layout and analytics name. Its Dagger subcomponent joins the detail view with an action
 * bar, and amounts must be above zero before they are committed.
 */
package com.squareup.configure.item

import com.squareup.analytics.RegisterViewName
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.marin.widgets.MarinActionBarModule
import com.squareup.marin.widgets.MarinActionBarView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/** The configure-item detail screen of an invoice's item. */
@CardScreen
@WithComponent(InvoiceConfigureItemDetailScreen.Component::class)
class InvoiceConfigureItemDetailScreen(parent: ConfigureItemScope) :
  InConfigureItemScope(parent), LayoutScreen {
  override fun screenLayout() = R.layout.configure_item_detail_view
  override fun getAnalyticsName() = RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL

  /**
   * Bindings scoped to this screen are made once per subcomponent instance, and the views share
   * them.
   */
  @ConfigureItemDetailScreen.Presenter.SharedScope
  @Subcomponent(
      modules = [ConfigureItemDetailScreen.GreaterThanZeroAmountValidationModule::class,
        MarinActionBarModule::class]
  )
  @SingleIn(InvoiceConfigureItemDetailScreen::class)
  @MarinActionBarModule.SharedScope
  interface Component : MarinActionBarView.Component, ConfigureItemDetailView.Component
}
