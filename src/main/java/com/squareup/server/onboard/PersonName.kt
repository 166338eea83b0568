/*
 * Builds a person-name component from a label and from separate placeholder and default strings
 * for the first and last names.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

class PersonName : ComponentBuilder(ComponentType.PERSON_NAME) {

  var label: String? by stringPropertyEntry()

  var firstNameHint: String? by stringPropertyEntry("placeholder_first_name")

  var lastNameHint: String? by stringPropertyEntry("placeholder_last_name")

  var defaultFirstName: String? by stringPropertyEntry("default_first_name")

  var defaultLastName: String? by stringPropertyEntry("default_last_name")
}
