package com.squareup.eventstream.v2

/** Marks the second version of the event stream, whose API may still change. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalEsV2
