package com.squareup.ui.login

import com.squareup.protos.multipass.common.TrustedDeviceDetails

/**
 * The trusted device details the server gave this device, by the token of the person they trust
 * it for; a login sends the person's details so that it is not asked for a second factor again.
 */
interface TrustedDeviceDetailsStore {
  var personTokenToDeviceDetails: Map<String, TrustedDeviceDetails>
}
