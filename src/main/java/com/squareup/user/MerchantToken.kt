package com.squareup.user

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the merchant token of the logged-in user.
 */
@Qualifier
@Retention(RUNTIME)
annotation class MerchantToken
