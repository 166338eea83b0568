package com.squareup.thread

import javax.inject.Qualifier

/**
 * CPU-bound work (the computation scheduler and dispatcher).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Computation
