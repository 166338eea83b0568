package com.squareup.configure.item

import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/** Comps the item being configured, as the employee of [employeeToken] (who was granted it). */
@CardScreen
@WithComponent(ConfigureItemCompScreen.Component::class)
class ConfigureItemCompScreen(
  parent: ConfigureItemScope,
  val employeeToken: String?
) : InConfigureItemScope(parent) {
  @Subcomponent
  @SingleIn(ConfigureItemCompScreen::class)
  interface Component
}
