/*
 * Runs PairingWorkflow on the simulated readers, with one BLE device made discoverable.
 * Cardreaders is delegated to the simulated instance, except connect, which answers Connecting
 * then Connected and records whom it was asked for. Bluetooth and app resume are stubbed as always
 * true. The test waits for the confirmation dialog, checks that nothing was connected before
 * confirmation, confirms, and expects the single output ClosePairingScreen along with a connect
 * for the found device.
 */
package com.squareup.cdx.blepairing

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevice
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.cardreaders.PairingState
import com.squareup.cardreaders.SimulatedReader
import com.squareup.cardreaders.awaitMain
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PairingWorkflowTest {
  @Test fun pairsTheBluetoothReaderItFindsOnceTheSellerConfirmsIt() {
    val device = DiscoveredDevice("00:11:22:33:44:55", "Square Reader 5678", 2)
    SimulatedReader().use { reader ->
      val real = reader.cardreaders(bleFinds = listOf(device))
      real.initialize(reader.initParameters)
      // The stand-ins have no Bluetooth link, so the reader found connects at once.
      val connected = mutableListOf<BleCardreaderIdentifier>()
      val cardreaders = object : Cardreaders by real {
        override fun connect(cardreader: BleCardreaderIdentifier) =
          BtOperationResult.Success(Observable.just(PairingState.Connecting, PairingState.Connected))
            .also { connected += cardreader }
      }
      // Bluetooth always reads as on and the app as resumed, so scanning starts at once.
      val workflow = PairingWorkflow(
        cardreaders,
        CardReaderMessages(RuntimeEnvironment.getApplication()),
        Schedulers.computation(),
        object : BluetoothStatusStream {
          override fun isEnabled(): Observable<Boolean> = Observable.just(true)
        },
        object : CardreadersLifecycleListener {
          override fun isResumed(): Observable<Boolean> = Observable.just(true)
        }
      )
      val outputs = mutableListOf<PairingOutput>()
      // Cancelled in the finally block, which stops the workflow runtime.
      val scope = CoroutineScope(Dispatchers.Main)
      try {
        // Starts with PairingProps(false) and collects every output.
        val renderings = renderWorkflowIn(workflow, scope, MutableStateFlow(PairingProps(false))) {
          outputs += it
        }

        // Waits until the dialog layer holds the confirmation screen. Any other screen there
        // yields null.
        val confirmation = awaitMain("the found reader offered") {
          renderings.value.rendering[PosLayering.DIALOG]?.unwrapLayerRendering as? ConnectConfirmationScreen
        }
        // The expected title is the device name followed by 5678 again.
        assertEquals("Pair Square Reader 5678 5678?", confirmation.title)
        // Nothing may be connected before the seller confirms.
        assertTrue(connected.isEmpty())
        confirmation.onConfirmClicked()

        awaitMain("the pairing to end") { outputs.singleOrNull() }
        assertEquals(PairingOutput.ClosePairingScreen, outputs.single())
        // The identifier connected is built from the found device's address and name.
        assertEquals(listOf(BleCardreaderIdentifier(device.address, device.name)), connected)
      } finally {
        scope.cancel()
        real.destroy()
      }
    }
  }
}
