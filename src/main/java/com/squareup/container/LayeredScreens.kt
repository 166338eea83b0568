package com.squareup.container

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

/** Creates a [Map] keyed by [PosLayering], putting [MainAndModal.MAIN] at [posMain] and [MainAndModal.MODAL] at [posModal]. */
fun Map<MainAndModal, Screen<*, *>>.toPosScreen(
  posMain: PosLayering,
  posModal: PosLayering
): Map<PosLayering, Screen<*, *>> = buildMap {
  // If posMain and posModal are the same layer, whichever entry the source map yields last
  // overwrites the other.
  for ((layer, screen) in this@toPosScreen) {
    val posLayer = when (layer) {
      MainAndModal.MAIN -> posMain
      MainAndModal.MODAL -> posModal
    }
    put(posLayer, screen)
  }
}

/** The [Screen] on the top layer of the [Map], where top is implied by [PosLayering]. */
internal fun Map<PosLayering, Screen<*, *>>.top(): Screen<*, *> =
  PosLayering.valuesTopToBottom.firstNotNullOf { this[it] }
