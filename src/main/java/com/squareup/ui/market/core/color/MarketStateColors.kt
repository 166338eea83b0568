/*
 * Wraps a StateDependent table that maps sets of view state ids to MarketColor values. Both public
 * constructors fill that table through Builder: one runs a caller's block, the other adds a fixed
 * list of entries from named colors. colorFor queries the table, and relevantStates gathers its
 * ids.
 */
package com.squareup.ui.market.core.color

import com.squareup.ui.model.resources.StateDependent

data class MarketStateColors private constructor(val colors: StateDependent<MarketColor>) {
  constructor(block: Builder.() -> Unit) : this(Builder().apply(block).createColors())

  /**
   * Constructor that accepts most of the standard XML states that we commonly use. Use this if you're not sure.
   */
  constructor(
    normal: MarketColor,
    disabled: MarketColor = normal,
    pressed: MarketColor = normal,
    focused: MarketColor = normal,
    hovered: MarketColor = normal,
    errorNormal: MarketColor = normal,
    errorFocused: MarketColor = focused,
    errorPressed: MarketColor = pressed,
    checked: MarketColor = normal,
    pressedChecked: MarketColor = checked
  ) : this({
    // Omitted arguments fall back to related ones, so passing only normal and pressed gives
    // errorPressed the pressed color. Combined-state entries come before the single states they
    // contain.
    add(disabled, -android.R.attr.state_enabled)
    add(pressedChecked, android.R.attr.state_pressed, android.R.attr.state_checked)
    add(checked, android.R.attr.state_checked)
    add(hovered, android.R.attr.state_hovered)
    add(errorPressed, States.ERROR, android.R.attr.state_pressed)
    add(pressed, android.R.attr.state_pressed)
    add(errorFocused, States.ERROR, android.R.attr.state_focused)
    add(focused, android.R.attr.state_focused)
    add(errorNormal, States.ERROR)
    add(normal)
    default = normal
  })

  fun colorFor(vararg states: Int): MarketColor = colors.forState(states)

  /**
   * Return a set of all attributes we care about here.
   */
  val relevantStates: Collection<Int> by lazy {
    // A set keeps each id once even when several entries share it.
    val states = mutableSetOf<Int>()
    colors.forEach { colorStates, _ ->
      states.addAll(colorStates.toTypedArray())
    }
    return@lazy states
  }

  class Builder internal constructor() {
    /**
     * The table is created with transparent; assigning default overwrites its defaultValue.
     */
    private val colors = StateDependent(MarketColor.TRANSPARENT)

    var default: MarketColor
      get() = colors.defaultValue
      set(value) {
        colors.defaultValue = value
      }

    fun add(color: MarketColor, vararg colorStates: Int) {
      colors.add(colorStates, color)
    }

    internal fun createColors() = colors
  }
}
