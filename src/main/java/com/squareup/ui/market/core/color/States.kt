/*
 * Holds the custom error state attribute used alongside Android view states.
 */
package com.squareup.ui.market.core.color

object States {
  val ERROR = com.squareup.sdk.reader.api.R.attr.state_error
}
