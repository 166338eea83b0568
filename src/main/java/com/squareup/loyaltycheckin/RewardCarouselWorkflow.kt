package com.squareup.loyaltycheckin

import com.squareup.loyalty.CartRewardState
import com.squareup.protos.client.rolodex.Contact
import com.squareup.workflow1.Workflow
import java.util.Locale

/** The checked-in buyer's rewards, to redeem onto the cart or take off it. */
interface RewardCarouselWorkflow :
  Workflow<RewardCarouselProps, FrontOfTransactionCheckInOutput, FrontOfTransactionCheckInScreenData>

data class RewardCarouselProps(
  val phoneToken: String,
  val points: Int,
  val contact: Contact,
  val cartRewardState: CartRewardState,
  val locale: Locale
)
