package com.squareup.scales

import javax.inject.Qualifier

/** Qualifies whether the scale connection toasts wait a moment before showing. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ScaleToastDelay
