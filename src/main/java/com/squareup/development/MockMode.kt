package com.squareup.development

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies the Boolean that tells whether the app runs in mock mode (against simulated devices and servers). */
@Qualifier
@Retention(RUNTIME)
annotation class MockMode
