package com.squareup.consent.status

import kotlinx.coroutines.flow.StateFlow

/** Whether the consent status has been loaded. */
interface ConsentInitializationStatus {
  val initializationComplete: StateFlow<Boolean>
}
