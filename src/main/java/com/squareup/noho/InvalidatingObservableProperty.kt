package com.squareup.noho

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Observable property that invalidates the row's constraints after every change. */
class InvalidatingObservableProperty(
  private val initialValue: Any?,
  initialValue2: Any?,
  private val row: NohoRow
) : ObservableProperty<Any?>(initialValue2) {

  override fun afterChange(
    property: KProperty<*>,
    oldValue: Any?,
    newValue: Any?
  ) {
    // Runs on every assignment, even one storing an equal value, because beforeChange is not
    // overridden.
    row.invalidateConstraints()
  }
}
