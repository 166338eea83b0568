/*
 * Predicate that accepts a row's arrangeable provider only when it is also an extra arrangeable.
 */
package com.squareup.noho

internal object ExtraArrangeableFilter : (NohoRow.ArrangeableProvider) -> Boolean {
  override fun invoke(input: NohoRow.ArrangeableProvider): Boolean {
    return input is NohoRow.ExtraArrangeable
  }
}
