package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable

/**
 * Passes to [block] the screen emitted right on subscription, then unsubscribes at once.
 */
fun <D : Any, E : Any> Observable<Screen<D, E>>.withCurrentScreen(block: (Screen<D, E>) -> Unit) {
  // If nothing is emitted synchronously, block never runs.
  subscribe({ screen ->
    block(screen)
  }).dispose()
}
