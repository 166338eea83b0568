@file:JvmName("PosLayeringKt")

package com.squareup.container

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.ScreenState
import com.squareup.workflow.pos.legacy.Screen

/**
 * Places this screen alone in the given [layer].
 */
fun Screen<*, *>.toPosLayer(layer: PosLayering): Map<PosLayering, Screen<*, *>> = mapOf(layer to this)

/**
 * Places this state's screen alone in the given [layer], keeping its snapshot.
 */
fun ScreenState<Screen<*, *>>.toPosLayer(layer: PosLayering) =
  ScreenState(screen.toPosLayer(layer), snapshot)

/**
 * Maps this state's main and modal screens to [posMain] and [posModal],
 * keeping its snapshot.
 */
fun ScreenState<Map<MainAndModal, Screen<*, *>>>.toPosScreen(
  posMain: PosLayering,
  posModal: PosLayering
) = ScreenState(screen.toPosScreen(posMain, posModal), snapshot)
