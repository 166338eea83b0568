/*
 * Screen key and presenter for the chip-approved message. On entering the scope, the presenter
 * registers for card insert and remove events, notes the time, and schedules the forward step
 * SHOW_MS later. A card removal replaces that step with one due once MIN_SHOW_MS has passed since
 * shownAt. Leaving the scope cancels whatever step is still pending, and the buyer path is the
 * key's only saved state.
 */
package com.squareup.ui.buyer.auth

import android.os.Bundle
import android.os.Parcel
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.thread.executor.MainThread
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.main.InBuyerScope
import com.squareup.util.Clock
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * The reader approved the chip payment. The buyer flow goes on once the card is out, or after
 * [SHOW_MS] at most; it shows for [MIN_SHOW_MS] at least.
 */
@RequiresBuyerInteraction
@WithComponent(EmvApprovedScreen.Component::class)
class EmvApprovedScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.emv_approved_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(buyerPath, flags)
  }

  @Subcomponent
  interface Component {
    fun inject(view: EmvApprovedView)
  }

  class Presenter @Inject constructor(
    private val buyerScopeRunner: BuyerScopeRunner,
    private val clock: Clock,
    private val mainThread: MainThread,
    private val emvDipScreenHandler: EmvDipScreenHandler,
    private val buyerAmountTextProvider: BuyerAmountTextProvider,
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) : ViewPresenter<EmvApprovedView>(), EmvCardInsertRemoveProcessor {
    /**
     * Elapsed-realtime stamp taken in onEnterScope; it stays zero until then.
     */
    private var shownAt = 0L
    /**
     * A single Runnable instance, so cancel(goOn) can find and remove the step scheduled earlier.
     */
    private val goOn = Runnable { buyerScopeRunner.goToFirstScreenAfterAuthSpinner() }

    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)
      // Without this registration processEmvCardRemoved is never called, and the screen waits the
      // full SHOW_MS.
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
      shownAt = clock.elapsedRealtime
      mainThread.executeDelayed(goOn, SHOW_MS)
    }

    override fun onExitScope() {
      // Cancels any pending forward step, so leaving early does not navigate from a screen that is
      // gone.
      mainThread.cancel(goOn)
      super.onExitScope()
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      val view = view ?: return
      view.setTitle(buyerLocaleOverride.buyerRes.getString(R.string.emv_approved))
      view.setAmount(buyerAmountTextProvider.getFormattedTotalAmount())
    }

    /**
     * A card inserted while this screen shows changes nothing.
     */
    override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

    override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
      mainThread.cancel(goOn)
      // The delay is what remains of MIN_SHOW_MS, floored at zero. Example: shown at 10_000 and
      // card out at 10_200 gives 500 - 200 = 300 ms. Card out at 11_000 gives -500, which becomes
      // 0, so the step is posted with no delay.
      mainThread.executeDelayed(goOn, (MIN_SHOW_MS - (clock.elapsedRealtime - shownAt)).coerceAtLeast(0))
    }
  }

  companion object {
    const val SHOW_MS = 3_000L
    const val MIN_SHOW_MS = 500L

    /**
     * Restores the key from the buyer path written by doWriteToParcel; the !! throws if none was
     * written.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      EmvApprovedScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
