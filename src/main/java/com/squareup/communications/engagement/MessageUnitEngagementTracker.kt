package com.squareup.communications.engagement

/**
 * Tracks engagement information for a specific message unit.
 */
interface MessageUnitEngagementTracker {
  /**
   * Track engagement with the given message unit request tokens.
   * @param requestTokens Request tokens for the message units the engagement applies to.
   */
  fun trackClicked(requestTokens: List<String>)

  /**
   * Tracks that a message unit was dismissed (or hidden) by the merchant.
   */
  fun trackDismissed(requestTokens: List<String>)

  /**
   * Tracks that a message unit was viewed on screen.
   *
   * @param requestTokens Request tokens for the message units the engagement applies to.
   */
  fun trackViewed(requestTokens: List<String>)
}
