package com.squareup.jail

import com.squareup.container.ContainerTreeKey

/** The screen the main container shows while the logged-in session isn't ready ("jail"). */
interface JailScreenProvider {
  val jailScreen: ContainerTreeKey
}
