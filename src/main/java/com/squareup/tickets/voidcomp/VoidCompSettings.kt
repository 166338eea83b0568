package com.squareup.tickets.voidcomp

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.VOID_COMP
import javax.inject.Inject

/** Whether items may be voided or comped; both follow the account's void and comp feature. */
class VoidCompSettings @Inject constructor(
  private val features: Features
) {
  val isVoidEnabled: Boolean
    get() = features.isEnabled(VOID_COMP)

  val isCompEnabled: Boolean
    get() = features.isEnabled(VOID_COMP)
}
