/*
 * Finds Star printers on the local network. The vendor search over TCP supplies candidates, and a
 * search failure yields an empty list instead of an error. Each candidate is kept only if a plain
 * socket connects to port 9100 within 2 s. StarMicronicsPrinter.Factory then builds each kept
 * candidate, with its MAC address as the unique attribute.
 */
package com.squareup.print

import android.app.Application
import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PRINTER_DEBUGGING
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.StoppableSerialExecutor
import com.squareup.util.Clock
import java.io.IOException
import java.net.InetSocketAddress
import shadow.com.starmicronics.stario.StarIOPort
import shadow.com.starmicronics.stario.StarIOPortException
import shadow.timber.log.Timber

/**
 * Finds Star printers on the local network: those that answer the vendor's discovery broadcast
 * and take a connection on their printing port.
 */
class StarMicronicsTcpScout(
  application: Application,
  executor: StoppableSerialExecutor,
  private val socketProvider: SocketProvider,
  mainThread: MainThread,
  mainThreadEnforcer: ThreadEnforcer,
  private val clock: Clock,
  private val features: Features,
  analytics: Analytics,
  private val printerFactory: StarMicronicsPrinter.Factory
) : PrinterScout(executor, mainThread) {
  override fun findPrinters(): List<HardwarePrinter> {
    val start = clock.elapsedRealtime
    val ports = try {
      StarIOPort.searchPrinter("TCP:")
    } catch (e: StarIOPortException) {
      emptyList()
    }
    val printers = ports.mapNotNull { port ->
      val ipAddress = port.portName.removePrefix("TCP:")
      if (!reachable(ipAddress)) return@mapNotNull null
      printerFactory.create(port.portName, port.modelName, ConnectionType.TCP, port.macAddress, ipAddress)
    }
    if (features.isEnabled(PRINTER_DEBUGGING)) {
      Timber.d("Star network printers: %d in %d ms", printers.size, clock.elapsedRealtime - start)
    }
    return printers
  }

  private fun reachable(ipAddress: String): Boolean = try {
    // use closes the socket whether connect succeeds or throws. A refused connection or a timeout
    // is an IOException, so either one counts as unreachable.
    socketProvider.createSocket().use { it.connect(InetSocketAddress(ipAddress, PRINTER_PORT), CONNECT_TIMEOUT_MS) }
    true
  } catch (e: IOException) {
    false
  }

  private companion object {
    const val PRINTER_PORT = 9100
    const val CONNECT_TIMEOUT_MS = 2_000
  }
}
