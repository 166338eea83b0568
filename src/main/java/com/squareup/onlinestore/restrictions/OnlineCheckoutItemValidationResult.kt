package com.squareup.onlinestore.restrictions

/** Whether an item can be sold through an online checkout link. */
sealed class OnlineCheckoutItemValidationResult {
  object Success : OnlineCheckoutItemValidationResult()

  /** The item can't, for [reasons] (empty where the build sells nothing online). */
  data class Failure(val reasons: List<String>) : OnlineCheckoutItemValidationResult()
}
