/*
 * Supplies EmvSwipePassthroughEnabler from providers of the offline monitor, the bus, the reader
 * hub and the container. The companion's create and newInstance are marked @JvmStatic, so Java
 * calls them as static methods. get resolves all four providers on each call and constructs
 * through newInstance.
 */
package com.squareup.ui.main

import com.squareup.badbus.BadBus
import com.squareup.cardreader.CardReaderHub
import com.squareup.payment.OfflineModeMonitor
import dagger.internal.Factory
import javax.inject.Provider

class EmvSwipePassthroughEnabler_Factory(
  private val offlineModeMonitorProvider: Provider<OfflineModeMonitor>,
  private val busProvider: Provider<BadBus>,
  private val cardReaderHubProvider: Provider<CardReaderHub>,
  private val posContainerProvider: Provider<PosContainer>
) : Factory<EmvSwipePassthroughEnabler> {
  /**
   * Each get builds a new enabler with its own enabled flag; nothing in this factory keeps one
   * instance per scope.
   */
  override fun get(): EmvSwipePassthroughEnabler = newInstance(
      offlineModeMonitorProvider.get(), busProvider.get(), cardReaderHubProvider.get(),
      posContainerProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      offlineModeMonitorProvider: Provider<OfflineModeMonitor>,
      busProvider: Provider<BadBus>,
      cardReaderHubProvider: Provider<CardReaderHub>,
      posContainerProvider: Provider<PosContainer>
    ): EmvSwipePassthroughEnabler_Factory = EmvSwipePassthroughEnabler_Factory(
        offlineModeMonitorProvider, busProvider, cardReaderHubProvider, posContainerProvider
    )

    @JvmStatic
    fun newInstance(
      offlineModeMonitor: OfflineModeMonitor,
      bus: BadBus,
      cardReaderHub: CardReaderHub,
      posContainer: PosContainer
    ): EmvSwipePassthroughEnabler =
      EmvSwipePassthroughEnabler(offlineModeMonitor, bus, cardReaderHub, posContainer)
  }
}
