package com.squareup.ui.market.workflow.modals

import com.squareup.workflow1.ui.Compatible

/**
 * Workflow representation of a modal displaying [content]. Its [compatibilityKey] combines the
 * modal's class with the key (or class) of its [content].
 */
sealed class MarketModalScreen<out T>(val content: T) : Compatible {

  /**
   * Same modal class plus same content key makes renderings compatible, so the view is updated
   * rather than rebuilt.
   */
  override val compatibilityKey: String =
    "${javaClass.canonicalName}-${if (content is Compatible) content.compatibilityKey else content!!.javaClass.canonicalName}"
}
