/*
 * Drives the reader workflow over the simulated reader until it renders a connected chip reader
 * whose firmware check found no update, then checks what that rendering reports. The workflow is
 * rendered in a coroutine scope on the main dispatcher, with a fixed input naming the internal
 * reader. awaitMain keeps running the main looper, where that work happens, until the rendering
 * passes the check. The scope is cancelled in finally and the reader is closed by use, so its
 * local server stops even when an assertion fails.
 */
package com.squareup.cardreaders

import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardreaderWorkflowTest {
  @Test fun bringsTheReaderUpThroughLcrInitializationAndReportsItReady() {
    SimulatedReader().use { reader ->
      val identifier = CardreaderIdentifier.InternalCardreaderIdentifier("Square Reader")
      val workflow = reader.workflowFactory.create(identifier, reader.initParameters)
      val scope = CoroutineScope(Dispatchers.Main)
      // The input flow never changes, so every rendering is for this one identifier; the output
      // handler ignores outputs.
      val renderings = renderWorkflowIn(workflow, scope, MutableStateFlow(CardreaderInput(identifier))) {}
      try {
        val ready = awaitMain("a ready reader whose firmware was checked") {
          (renderings.value.rendering as? ConnectedSmart)
            ?.takeIf { it.fwupState == FirmwareUpdateReadiness.NoUpdateAvailable }
        }

        assertEquals(CardreaderType.T2, ready.type)
        assertEquals(identifier, ready.identifier)
        assertEquals(Readiness.Ready, ready.paymentReadiness.emvDipReady)
        assertEquals(Readiness.Ready, ready.paymentReadiness.emvTapReady)
        assertEquals(TamperState.NotTampered, ready.tamperState)
        assertEquals(BatteryState.HasNoBattery, ready.batteryState)
        assertTrue(ready.serialNumber!!.isNotEmpty())
        assertTrue(ready.firmwareVersion!!.isNotEmpty())
        // The reader's firmware manifest went to the server, which had no update for it.
        assertTrue("/1.0/tarkin/asset-update" in reader.serverRequests)
      } finally {
        scope.cancel()
      }
    }
  }
}
