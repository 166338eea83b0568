package com.squareup.x2.ui.tender

import com.squareup.container.ContainerTreeKey

/** A screen of an X2's payment-in-progress tender scope, shown beside the buyer's display. */
interface PipTenderScreen {
  val key: ContainerTreeKey
}
