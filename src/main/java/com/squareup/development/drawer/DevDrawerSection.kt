/*
 * Describes one dev drawer section: its title, the layout resource it shows, the coordinator bound
 * to that layout, and a rank that defaults to LAST unless overridden.
 */
package com.squareup.development.drawer

import androidx.annotation.LayoutRes
import shadow.com.squareup.coordinators.Coordinator

interface DevDrawerSection {

  val title: String

  @get:LayoutRes val layoutContentId: Int

  val rank: Rank
    get() = Rank.LAST

  val coordinator: Coordinator

  enum class Rank {
    APP_INFO,
    NETWORK_LOGIN,
    HAIRBALL_MISC,
    CONNECTIVITY,
    FEATURES,
    LEAK_CANARY,
    ANALYTICS,
    EMV,
    SWIPE,
    CARDREADERS,
    HAIRBALL_MAIN,
    SCALES,
    CASH_DRAWERS,
    CASH_APP,
    T2_EXTRAS,
    X2_EXTRAS,
    SIGN_IN_APP_ENDPOINTS,
    LAST
  }
}
