package com.squareup.api

import javax.inject.Qualifier

/** Qualifies the preference that keeps the sequence UUID of the latest API request. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LatestApiSequenceUuid
