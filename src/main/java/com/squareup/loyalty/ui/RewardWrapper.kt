package com.squareup.loyalty.ui

/** A reward tier as its row shows it: its title, the caption of its button and what that does. */
data class RewardWrapper(
  val title: String?,
  val buttonCaption: String,
  val type: Type
) {
  sealed class Type {
    /** The reward is already on the cart. */
    object AppliedToCart : Type()

    /** The customer has points enough: tapping applies the reward. */
    class Clickable(val onClick: () -> Unit) : Type()

    /** Not enough points. */
    object Disabled : Type()
  }
}
