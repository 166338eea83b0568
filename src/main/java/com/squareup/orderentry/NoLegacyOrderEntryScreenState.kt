package com.squareup.orderentry

import javax.inject.Inject

/** No order entry screen runs in the SDK, so there is no fly-by animation to clear. */
class NoLegacyOrderEntryScreenState @Inject constructor() : LegacyOrderEntryScreenState {
  override fun clearFlyByAnimationData() = Unit
}
