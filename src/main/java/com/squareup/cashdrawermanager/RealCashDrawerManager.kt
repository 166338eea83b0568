package com.squareup.cashdrawermanager

import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
class RealCashDrawerManager @Inject constructor(
  private val cashDrawerTracker: CashDrawerTracker
) : CashDrawerManager {
  /**
   * Read once when this manager is built, so later changes in the tracker are not reflected here.
   */
  override val isCashDrawerConnected = cashDrawerTracker.mayHaveAvailableCashDrawers()
  override fun openAllCashDrawers() {
    cashDrawerTracker.openAllCashDrawers()
  }
}
