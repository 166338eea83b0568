package com.squareup.ui.activity

import com.squareup.papersignature.TendersAwaitingTipCountScheduler
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject
import shadow.flow.Flow

/** The history's button that settles all tips awaited: shown while some tender awaits one. */
class BulkSettleButtonPresenter @Inject constructor(
  private val tendersAwaitingTip: TendersAwaitingTipCountScheduler,
  private val flow: Flow,
  private val res: Res
) {
  fun shouldShowButton(): Boolean = tendersAwaitingTip.latestCount() > 0

  fun onBulkSettleClicked() = flow.set(BulkSettleScope)

  fun getTooltip(): String = res.getString(R.string.activity_applet_settle_tips)
}
