/*
 * Base builder for onboarding components: the init block writes the subclass's ComponentType into
 * a shared Component.Builder, and validators is aliased to that builder's list.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.ComponentType
import com.squareup.protos.client.onboard.Validator
import com.squareup.util.alias

@PanelDsl open class ComponentBuilder(type: ComponentType) {
  internal val builder = Component.Builder()
  var validators: List<Validator> by alias(builder::validators)

  init {
    builder.type = type
  }
}
