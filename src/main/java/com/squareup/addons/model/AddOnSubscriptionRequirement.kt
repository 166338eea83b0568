package com.squareup.addons.model

/** Whether an add-on can be used only with a subscription. */
enum class AddOnSubscriptionRequirement {
  NotRequired,
  Required
}
