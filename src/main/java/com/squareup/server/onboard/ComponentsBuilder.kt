package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Component

/** The components of a panel, in the order they are added. */
@PanelDsl
class ComponentsBuilder internal constructor() {
  internal val components = mutableListOf<Component>()

  fun <T : ComponentBuilder> add(component: T, configure: T.() -> Unit = {}) {
    components += component.apply(configure).builder.build()
  }
}
