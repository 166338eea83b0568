/*
 * Lists consent categories, each tagged with a string ID used for lookup.
 */
package com.squareup.consent.status

enum class ConsentCategory(val categoryId: String) {
  STRICTLY_NECESSARY("C0001"),
  PERFORMANCE_AND_ANALYTICS("C0002"),
  FUNCTIONAL("C0003"),
  ADVERTISING("C0004"),
  SOCIAL_MEDIA("C0005");
}
