package com.squareup.rootcontainer.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies the binding that does nothing, for an app without applets. */
@Qualifier
@Retention(RUNTIME)
annotation class Noop
