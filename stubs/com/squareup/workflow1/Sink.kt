// Stand-in for the workflow library (core): Sink and contraMap.
package com.squareup.workflow1

/** Receives values, such as the actions sent to a workflow. */
fun interface Sink<in T> {
  fun send(value: T)
}

/** A sink that maps each value through [transform] before sending it here. */
fun <T1, T2> Sink<T1>.contraMap(transform: (T2) -> T1): Sink<T2> = Sink { value -> send(transform(value)) }
