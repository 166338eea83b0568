package com.squareup.safetynet

import shadow.mortar.Scoped

/** Checks the device's integrity for as long as a seller is logged in. */
interface SafetyNetRunner : Scoped
