/*
 * Lists the case transforms for text: none or all caps.
 */
package com.squareup.ui.market.core.text

enum class MarketTextTransform {
  NONE,
  ALL_CAPS
}
