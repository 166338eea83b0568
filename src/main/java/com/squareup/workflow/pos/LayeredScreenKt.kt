/*
 * Helpers for maps from layer keys to legacy screens. A map is marked non-persistent by wrapping
 * it in a transient type. Maps are compared by their layer keys paired with screen keys. A single
 * screen or screen state is lifted into the main-and-modal form.
 */
@file:JvmName("LayeredScreenKt")

package com.squareup.workflow.pos

import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.MainAndModal.MODAL
import com.squareup.workflow.pos.legacy.Screen

/**
 * Returns this map if [persistent] is true, otherwise wraps it in a [TransientLayeredScreen].
 */
fun <L> Map<L, Screen<*, *>>.withPersistence(
  persistent: Boolean
): Map<L, Screen<*, *>> {
  return if (!persistent) TransientLayeredScreen(this) else this
}

fun Map<*, Screen<*, *>>.isPersistent() = this !is TransientLayeredScreen

fun <L> Map<L, Screen<*, *>>.matches(other: Map<L, Screen<*, *>>): Boolean {
  // This builds an ordered list of pairs, so maps with the same entries in a different iteration
  // order do not match.
  fun Map<L, Screen<*, *>>.keys() = entries.map { (k, s) -> k to s.key }
  return keys() == other.keys()
}

typealias PhoneModalScreen = Map<MainAndModal, Screen<*, *>>

fun Screen<*, *>.toMainAndModal(): PhoneModalScreen = MainAndModal.onlyScreen(this)

fun ScreenState<out Screen<*, *>>.toMainAndModal(): ScreenState<PhoneModalScreen> {
  return ScreenState(MainAndModal.onlyScreen(screen), snapshot)
}

/**
 * The modal screen wins over the main one, and a map with neither throws.
 */
fun PhoneModalScreen.top(): Screen<*, *> = this[MODAL] ?: this[MAIN] ?: throw IllegalArgumentException()
