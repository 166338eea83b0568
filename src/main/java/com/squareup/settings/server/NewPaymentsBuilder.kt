/*
 * A function object that builds a new FlagsAndPermissions.Payments.Builder each time it is
 * invoked.
 */
package com.squareup.settings.server

import com.squareup.server.account.status.features.FlagsAndPermissions

internal object NewPaymentsBuilder : () -> FlagsAndPermissions.Payments.Builder {
  override fun invoke(): FlagsAndPermissions.Payments.Builder {
    return FlagsAndPermissions.Payments.Builder()
  }
}
