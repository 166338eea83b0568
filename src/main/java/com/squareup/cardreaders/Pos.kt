package com.squareup.cardreaders

import javax.inject.Qualifier

/**
 * The handler of the thread the POS reads the reader's output on (the main thread).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Pos
