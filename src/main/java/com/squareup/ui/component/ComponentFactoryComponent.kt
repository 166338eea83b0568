package com.squareup.ui.component

import com.squareup.util.Device

/** What making a responsive key's component reads from the app's graph: the device. */
interface ComponentFactoryComponent {
  fun device(): Device
}
