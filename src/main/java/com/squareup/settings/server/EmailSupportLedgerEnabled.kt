package com.squareup.settings.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies whether the support ledger may be sent by email, whatever the server's flag says.
 */
@Qualifier
@Retention(RUNTIME)
annotation class EmailSupportLedgerEnabled
