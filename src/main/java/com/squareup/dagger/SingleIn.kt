package com.squareup.dagger

import javax.inject.Scope
import kotlin.reflect.KClass

/**
 * Scopes a binding to one instance within the component of the scope marked by [value], e.g.
 * `@SingleIn(AppScope::class)`.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleIn(val value: KClass<*>)
