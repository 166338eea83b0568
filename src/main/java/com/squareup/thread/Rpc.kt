package com.squareup.thread

import javax.inject.Qualifier

/**
 * Work bound for network calls and other IO (the io scheduler and dispatcher).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Rpc
