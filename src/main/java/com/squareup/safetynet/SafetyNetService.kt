package com.squareup.safetynet

/** The server's device integrity service; the safety net runner sends it the device's attestations. */
interface SafetyNetService
