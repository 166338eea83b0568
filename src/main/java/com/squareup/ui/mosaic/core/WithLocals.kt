/*
 * Creates a WithLocal model with one extra local entry, configures it with block, then adds it.
 */
package com.squareup.ui.mosaic.core

public inline fun <P : Any, T: Any> UiModelContext<P>.withLocal(
  key: Key<T>,
  value: T,
  block: WithLocal.Model<P, T>.() -> Unit
) {
  val model = locals(WithLocal.Model<P, T>(createParams()), locals.withEntry(key, value))
  model.block()
  add(model)
}
