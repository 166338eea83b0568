package com.squareup.tenderpayment

/** Suspend block used while rendering that does nothing. */
internal val emptyRenderSideEffect: suspend () -> Unit = {}
