package com.squareup.ms

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies the Minesweeper that does nothing, used until (or unless) the real one starts. */
@Qualifier
@Retention(RUNTIME)
annotation class Noop
