package com.squareup.orderentry

import javax.inject.Inject

/** There is no order entry screen here, so it keeps no state to clear. */
class NoLegacyOrderEntryScreenState @Inject constructor() : LegacyOrderEntryScreenState {
  override fun clearFlyByAnimationData() = Unit
}
