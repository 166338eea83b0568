package com.squareup.identifiers.readersdk1

import com.squareup.identifiers.AppIdentifiers
import javax.inject.Inject

/** How the SDK v1 names itself to the server: its User-Agent and its analytics events. */
class ReaderSdk1AppIdentifiers @Inject constructor() : AppIdentifiers {
  override val eventStreamProductName: String = "reader-sdk"

  override val userAgentIdentifier: String = "ReaderSDK"
}
