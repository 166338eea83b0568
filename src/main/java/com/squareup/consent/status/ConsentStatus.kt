package com.squareup.consent.status

import kotlinx.coroutines.flow.Flow

/** Whether the user has consented to each [ConsentCategory]. */
interface ConsentStatus {
  fun hasConsent(category: ConsentCategory): Flow<Boolean>
}
