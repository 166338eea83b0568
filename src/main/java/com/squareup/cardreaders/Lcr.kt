package com.squareup.cardreaders

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifies what belongs to the thread the card reader library runs on (its Handler). */
@Qualifier
@Retention(RUNTIME)
annotation class Lcr
