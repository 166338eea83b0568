package com.squareup.rootcontainer.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies the binding used by an app that shows no applets. */
@Qualifier
@Retention(RUNTIME)
annotation class WithoutApplets
