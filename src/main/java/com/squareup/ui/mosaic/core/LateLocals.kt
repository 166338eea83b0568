package com.squareup.ui.mosaic.core

/** Sets the locals of this object to [value] and returns the object. */
fun <T : LateLocals> T.locals(value: Locals): T = this.apply { locals = value }
