package com.squareup.http.useragent

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the device's name (personal data).
 */
@Qualifier
@Retention(RUNTIME)
annotation class DeviceNamePII
