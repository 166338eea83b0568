package com.squareup.orderentry

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies the set of employee tokens that have seen the switch-employees tooltip. */
@Qualifier
@Retention(RUNTIME)
annotation class SwitchEmployeesSeen
