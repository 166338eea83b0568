package com.squareup.ui.main.errors

import io.reactivex.Observable
import javax.inject.Inject

/** A warning with no payment under it: it shows its data, and back leaves it as dismissing it does. */
class NoPaymentWarningScreenRunner @Inject constructor(
  private val buttonFlowStarter: ButtonFlowStarter,
  private val initialViewData: WarningScreenData
) : WarningScreenRunner {
  override fun screenData(): Observable<WarningScreenData> = Observable.just(initialViewData)

  override fun onButtonClicked(button: WarningScreenData.Button) =
    buttonFlowStarter.startFlow(button.flow, initialViewData.url)

  override fun onBackPressed() = buttonFlowStarter.startFlow(ButtonFlowStarter.ButtonFlow.DISMISS, null)
}
