package com.squareup.ui.component

import com.squareup.util.Device

/** What making a key's component reads from the app's graph: the factory, and the device. */
interface ComponentFactoryComponent {
  fun componentFactory(): ComponentFactory

  fun device(): Device
}
