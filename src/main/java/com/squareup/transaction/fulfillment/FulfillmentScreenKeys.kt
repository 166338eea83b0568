/*
 * Lets callers tell whether a workflow screen key belongs to the add or edit fulfillment screens.
 */
package com.squareup.transaction.fulfillment

import com.squareup.transaction.fulfillment.addfulfillment.AddFulfillmentScreen
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentScreen
import com.squareup.workflow.pos.legacy.Screen

object FulfillmentScreenKeys {

  /**
   * Returns true if [screenKey]'s class matches [AddFulfillmentScreen] or [EditFulfillmentScreen].
   */
  fun matchesFulfillmentScreenKey(screenKey: Screen.Key<*, *>): Boolean =
    screenKey.typeName == AddFulfillmentScreen::class.java.name ||
        screenKey.typeName == EditFulfillmentScreen::class.java.name
}
