package com.squareup.ui.component

import com.squareup.container.ContainerTreeKey
import shadow.mortar.MortarScope

/** Makes the component of a container key's scope, as the key's annotations name it. */
interface ComponentFactory {
  /** Null when the key runs in its parent's component. */
  fun createComponent(parentScope: MortarScope, path: ContainerTreeKey): Any?
}
