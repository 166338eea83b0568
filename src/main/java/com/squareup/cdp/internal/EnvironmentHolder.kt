package com.squareup.cdp.internal

import com.squareup.cdp.CdpEnvironment

/** The client's current [CdpEnvironment], read for every event the factory builds. */
internal class EnvironmentHolder {
  @Volatile var environment: CdpEnvironment = CdpEnvironment()
}
