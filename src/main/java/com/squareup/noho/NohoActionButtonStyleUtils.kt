/*
 * Styles a button from an action style: first its button type's styling, then the minimum width
 * resolved against the button's context. applyFrom makes the same call from the button's side.
 */
@file:JvmName("NohoActionButtonStyleKt")

package com.squareup.noho

fun NohoActionButtonStyle.applyTo(view: NohoButton) = with(view) {
  apply(buttonType)
  setMinimumWidth(this@applyTo.minimumWidth.toSize(context))
}

fun NohoButton.applyFrom(type: NohoActionButtonStyle) {
  type.applyTo(this)
}
