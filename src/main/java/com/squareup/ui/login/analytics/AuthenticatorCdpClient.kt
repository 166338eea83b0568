package com.squareup.ui.login.analytics

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the [com.squareup.cdp.CdpClient] used for authenticator analytics.
 */
@Qualifier
@Retention(RUNTIME)
annotation class AuthenticatorCdpClient
