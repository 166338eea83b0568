/*
 * Builds a phone-number component with a label, a placeholder and a default number, each stored as
 * a string entry.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class PhoneNumber : ComponentBuilder(ComponentType.PHONE_NUMBER) {

  var label: String? by stringPropertyEntry()

  var hint: String? by stringPropertyEntry("placeholder_phone_number")

  var defaultPhone: String? by stringPropertyEntry("default_phone_number")
}
