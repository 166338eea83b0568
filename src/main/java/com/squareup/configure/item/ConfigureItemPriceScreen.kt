package com.squareup.configure.item

import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * The price of the item being configured: the price of its variable-priced variation, or the
 * override of its fixed price. Done keeps the price; cancel puts back the variation and price the
 * detail screen had.
 */
@CardScreen
@WithComponent(ConfigureItemPriceScreen.Component::class)
class ConfigureItemPriceScreen(parent: ConfigureItemScope) :
  InConfigureItemScope(parent), LayoutScreen {
  override fun screenLayout() = R.layout.configure_item_price_view

  @SingleIn(ConfigureItemPriceScreen::class)
  class Presenter @Inject constructor(
    private val scopeRunner: ConfigureItemScopeRunner
  ) : ViewPresenter<ConfigureItemPriceView>() {
    private val state get() = scopeRunner.state

    /** A variable price is entered for its variation; else the fixed price is overridden. */
    private val isVariablePrice get() = state.selectedVariation?.isVariablePriced != false

    val price: Money? get() = if (isVariablePrice) state.currentVariablePrice else state.overridePrice

    fun onDone(price: Money?) {
      if (isVariablePrice) state.currentVariablePrice = price else state.overridePrice = price
      scopeRunner.onCommitConfigureItemPriceScreen()
    }

    fun onCancel() {
      state.restoreCachedVariationAndVariablePrice()
      scopeRunner.onCancelConfigureItemPriceScreen()
    }
  }

  @Subcomponent
  @SingleIn(ConfigureItemPriceScreen::class)
  interface Component {
    fun inject(view: ConfigureItemPriceView)
  }
}
