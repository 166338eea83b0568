package com.squareup.workflow.legacy.rx2

import com.squareup.workflow.legacy.Workflow

/**
 * This workflow with each state replaced by what [transform] makes of it, dropping the stream made
 * of the previous state; events and the result pass unchanged.
 */
fun <S1 : Any, S2 : Any, E, O : Any> Workflow<S1, E, O>.switchMapState(
  transform: (S1) -> io.reactivex.Observable<out S2>
): Workflow<S2, E, O> {
  val upstream = this
  return object : Workflow<S2, E, O> {
    override val state = upstream.state.switchMap { transform(it) }
    override val result = upstream.result
    override fun sendEvent(event: E) = upstream.sendEvent(event)
  }
}
