/*
 * Holds one experiment record and checks at construction that the active flag agrees with the
 * variant name.
 */
package com.squareup.experiments

data class RawExperiment(
  val name: String,
  val variantName: String?,
  val featureVariables: Map<String, VariableAttribute>,
  val isActive: Boolean,
  val customerType: CustomerType
) {
  init {
    if (isActive) {
      if (variantName.isNullOrEmpty()) throw IllegalArgumentException("No variantName for active experiment")
    } else {
      // For inactive experiments even an empty variantName throws, since only null is accepted.
      if (variantName != null) throw IllegalArgumentException("variantName set for inactive experiment")
    }
  }
}
