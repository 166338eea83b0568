/*
 * Builds an ADDRESS onboarding component with a label and optional default street lines, city,
 * state and postal code, each stored as a string property entry under the key given here.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class Address : ComponentBuilder(ComponentType.ADDRESS) {
  var label: String? by stringPropertyEntry()
  var defaultStreet1: String? by stringPropertyEntry("default_address_line_1")
  var defaultStreet2: String? by stringPropertyEntry("default_address_line_2")
  var defaultCity: String? by stringPropertyEntry("default_locality")
  var defaultState: String? by stringPropertyEntry("default_admin_level_1")
  var defaultPostalCode: String? by stringPropertyEntry("default_postal_code")
}
