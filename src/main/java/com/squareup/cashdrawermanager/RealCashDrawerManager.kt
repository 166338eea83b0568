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
   * Read from the tracker on each access, so later changes in the tracker are reflected here.
   */
  override val isCashDrawerConnected get() = cashDrawerTracker.mayHaveAvailableCashDrawers()
  override fun openAllCashDrawers() {
    cashDrawerTracker.openAllCashDrawers()
  }
}
