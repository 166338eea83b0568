package com.squareup.configure.item

import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/**
 * The price of the item being configured (a variable price, or the override of a fixed one); the
 * scope runner commits or cancels it ([ConfigureItemScopeRunner.onCommitConfigureItemPriceScreen]).
 */
@CardScreen
@WithComponent(ConfigureItemPriceScreen.Component::class)
class ConfigureItemPriceScreen(parent: ConfigureItemScope) : InConfigureItemScope(parent) {
  @Subcomponent
  @SingleIn(ConfigureItemPriceScreen::class)
  interface Component
}
