package com.squareup.configure.item

import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/** Voids the item being configured, as the employee of [employeeToken] (who was granted it). */
@CardScreen
@WithComponent(ConfigureItemVoidScreen.Component::class)
class ConfigureItemVoidScreen(
  parent: ConfigureItemScope,
  val employeeToken: String?
) : InConfigureItemScope(parent) {
  @Subcomponent
  @SingleIn(ConfigureItemVoidScreen::class)
  interface Component
}
