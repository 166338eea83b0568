/*
 * Builds a BANK_ACCOUNT onboarding component that has only a string label.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class BankAccount : ComponentBuilder(ComponentType.BANK_ACCOUNT) {
  var label: String? by stringPropertyEntry()
}
