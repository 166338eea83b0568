package com.squareup.experiments

/** The value of one of an experiment variant's feature variables, as the server typed it. */
sealed class VariableAttribute {
  data class StringAttribute(val value: String) : VariableAttribute()

  data class BooleanAttribute(val value: Boolean) : VariableAttribute()

  data class NumberAttribute(val value: Double) : VariableAttribute()
}
