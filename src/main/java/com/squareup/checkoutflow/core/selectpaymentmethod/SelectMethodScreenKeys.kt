/*
 * Defines the primary and secondary screen keys for the select-method screens, plus helpers that
 * build per-tender keys and test which kind a key is.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.ScreenData
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.Screen.Key
import kotlin.jvm.JvmStatic

internal object SelectMethodScreenKeys {
  @JvmField val PRIMARY = Screen.Key<ScreenData, Event>(this::class.java.name + "-PRIMARY")
  @JvmField val SECONDARY = Screen.Key<ScreenData, Event>(this::class.java.name + "-SECONDARY")

  /**
   * Copies the base key with its name set to the tender index, so index 2 gives the name "2".
   */
  @JvmStatic fun primaryScreenKey(tenderIndex: Int) = PRIMARY.copy(name = "$tenderIndex")

  @JvmStatic fun secondaryScreenKey(tenderIndex: Int) = SECONDARY.copy(name = "$tenderIndex")

  /**
   * A key counts as primary when castOrNull against PRIMARY returns non-null.
   */
  @JvmStatic fun isPrimaryScreenKey(key: Key<*, *>) = key.castOrNull(PRIMARY) != null

  @JvmStatic fun isSecondaryScreenKey(key: Key<*, *>) = key.castOrNull(SECONDARY) != null

  @JvmStatic fun matchesSelectMethodScreenKey(key: Key<*, *>) =
    isPrimaryScreenKey(key) || isSecondaryScreenKey(key)
}
