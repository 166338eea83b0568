package com.squareup.permissions

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/** The scope holding one [EmployeePermissionEnforcer]: the main activity's. */
@Scope
@Retention(RUNTIME)
annotation class EmployeePermissionEnforcerScope
