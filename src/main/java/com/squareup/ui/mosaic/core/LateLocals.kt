package com.squareup.ui.mosaic.core

/** An object whose [locals] are set after it is made, by its parent context. */
interface LateLocals {
  var locals: Locals
}

/** Sets the locals of [model] to [parentLocals] and returns it. */
@JvmName("withParentLocals")
fun <M : LateLocals> locals(
  model: M,
  parentLocals: Locals
): M = model.locals(parentLocals)

/** Sets the locals of this object to [value] and returns the object. */
fun <T : LateLocals> T.locals(value: Locals): T = this.apply { locals = value }

/** Makes the model [block] returns, with this context's locals. */
inline fun <M : LateLocals> UiModelContext<*>.locals(block: () -> M): M = block().locals(locals)
