package com.squareup.dagger

import javax.inject.Qualifier
import kotlin.reflect.KClass

/**
 * Qualifies a binding that belongs to the scope marked by [value], such as the set of objects
 * that join that scope's lifecycle.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForScope(val value: KClass<*>)
