package com.squareup.sdk.reader2.shared

import javax.inject.Qualifier

/**
 * Marks a dependency whose implementation the SDK's graph picks for the environment it was
 * initialized in (sandbox or production).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BasedOnEnvironment
