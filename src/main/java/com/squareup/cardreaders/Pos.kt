package com.squareup.cardreaders

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies what belongs to the thread the app's reader code runs on (its Handler). */
@Qualifier
@Retention(RUNTIME)
annotation class Pos
