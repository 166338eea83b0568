package com.squareup.container

import shadow.flow.History
import shadow.flow.Traversal

/** @return the top non dialog screen on a history. */
fun History.topNonDialog(): ContainerTreeKey {
  // Walks from the top down, so the first non-dialog key is the one nearest the top, under any
  // stacked dialogs.
  for (key in framesFromTop<ContainerTreeKey>()) {
    if (!ContainerTreeKey.isDialogScreen(key)) return key
  }
  // Reached only when the history holds no ContainerTreeKey frame that is not a dialog.
  throw AssertionError("Every history must have a non-dialog screen.")
}

/** Is the top non dialog screen equal to the provided key? */
fun Traversal.enteringScreen(screen: ContainerTreeKey) = destination.topNonDialog() == screen

fun Traversal.enteringScope(type: Class<*>): Boolean = destination.topNonDialog().isInScopeOf(type)

fun Traversal.leavingScreen(screen: ContainerTreeKey) = origin.topNonDialog() == screen

fun Traversal.leavingScope(type: Class<*>): Boolean = origin.topNonDialog().isInScopeOf(type)

/**
 * When the top frame of this traversal's origin is a CalculatedKey, returns a new traversal whose
 * origin is the key's [precalcOrigin][CalculatedKey.precalcOrigin]. Otherwise returns an
 * equivalent copy of this traversal.
 */
fun Traversal.withPreCalcChainOrigin(): Traversal {
  // Only the top frame is checked; a CalculatedKey lower in the origin is left in place.
  val origin = (origin.top<Any?>() as? CalculatedKey)?.precalcOrigin ?: origin
  return Traversal(origin, destination, direction)
}
