package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the OkHttpClient, Retrofit and service creator for transaction ledger uploads, with longer connect and write timeouts.
 */
@Qualifier
@Retention(RUNTIME)
annotation class TransactionLedger
