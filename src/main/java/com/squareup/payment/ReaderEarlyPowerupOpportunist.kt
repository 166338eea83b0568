package com.squareup.payment

import com.squareup.badbus.BadBus
import com.squareup.badbus.BadBusRegistrant
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.R12_EARLY_K400_POWERUP
import com.squareup.util.Clock
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Wakes the R12 readers' payment chip as a sale starts, so that it is ready by the time the buyer
 * pays: when the cart changes and no hint went out within the last [POWERUP_SECONDS], each R12 is
 * told to power up for that long.
 */
@SingleIn(LoggedInScope::class)
class ReaderEarlyPowerupOpportunist @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val clock: Clock,
  private val features: Features
) : BadBusRegistrant {
  private var lastHintAt: Long? = null

  override fun registerOnBus(bus: BadBus): Disposable =
    bus.events(CartChanged::class.java).subscribe { onCartChanged() }

  private fun onCartChanged() {
    if (!features.isEnabled(R12_EARLY_K400_POWERUP)) return
    val now = clock.elapsedRealtime
    lastHintAt?.let { if (now - it < POWERUP_SECONDS * 1000L) return }
    val r12s = cardReaderHub.cardReaders.filter { it.cardReaderInfo.lcrReaderType in R12_TYPES }
    if (r12s.isEmpty()) return
    r12s.forEach { it.sendPowerupHint(POWERUP_SECONDS) }
    lastHintAt = now
  }

  private companion object {
    const val POWERUP_SECONDS = 30
    val R12_TYPES = setOf(
        CrCardreaderType.CR_CARDREADER_READER_TYPE_R12,
        CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C
    )
  }
}
