package com.squareup.user

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the merchant token of the account status, null while there is no user.
 */
@Qualifier
@Retention(RUNTIME)
annotation class MaybeMerchantToken
