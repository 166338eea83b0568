package com.squareup.gson

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Gson that also reads and writes Wire protos, used where protos travel as JSON.
 */
@Qualifier
@Retention(RUNTIME)
annotation class WireGson
