package com.squareup.cardreaders

/**
 * Returns this [Readiness] if [condition] holds, otherwise [Readiness.NotReady.NotConnected].
 */
private fun Readiness.readinessFor(condition: Boolean) = when {
    // A false condition replaces any readiness, including another NotReady reason, with
    // NotConnected.
    condition -> this
    else -> Readiness.NotReady.NotConnected
}
