/*
 * Renders the emoney brand selection workflow, adapted to workflow1, for 500 JPY with an
 * always-connected monitor and a no-op offline monitor. The props cap transit at 300 and list
 * transportation and iD as the supported FeliCa brands, which decides which of the three brand
 * rows are enabled. The test then selects iD through the enabled selection callback and expects a
 * single SelectBrand output.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.BrandSelection
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.payment.NoopOfflineModeMonitor
import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class RealEmoneyBrandSelectionWorkflowTest {
  /**
   * Reports connected at once and never emits a state change.
   */
  private val online = object : ConnectivityMonitor {
    override fun internetState(): Observable<InternetState> = Observable.never()
    override val currentInternetState = InternetState.CONNECTED
    override val isConnected = true
  }

  @Test fun onlyActivatedBrandsWithinTheTransitLimitCanBeChosen() = runBlocking {
    val job = Job()
    val outputs = mutableListOf<EmoneyBrandSelectionOutput>()
    // Each output the workflow emits is collected, and the runtime runs in a scope tied to the
    // separate Job.
    val renderings = renderWorkflowIn(
        RealEmoneyBrandSelectionWorkflow(online, NoopOfflineModeMonitor).asWorkflow1(),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(
            EmoneyBrandSelectionProps(
                amountToCollect = Money(500L, CurrencyCode.JPY),
                emoneyMin = Money(100L, CurrencyCode.JPY),
                suicaMax = Money(300L, CurrencyCode.JPY),
                supportedFelicaBrands = listOf(FelicaBrand.FELICA_TRANSPORTATION, FelicaBrand.FELICA_ID)
            )
        )
    ) { outputs += it }

    // The adapter wraps the rendering, so the screen is read from its data.
    val screen = renderings.value.rendering.data as EmoneyBrandSelectionScreen
    // Transit cards stop at 300, QUICPay is not activated: only iD is open.
    assertEquals(listOf(false, true, false), screen.brands.map { it.enabled })

    (screen.brandSelection as BrandSelection.Enabled).onSelect(EmoneyBrand.Id)
    // The output arrives through the coroutine runtime, so the test yields until it shows and
    // fails after five seconds.
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }
    assertEquals(listOf(EmoneyBrandSelectionOutput.SelectBrand(EmoneyBrand.Id)), outputs)
    // Cancelling the separate job stops the workflow runtime started in that scope.
    job.cancel()
  }
}
