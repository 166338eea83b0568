package com.squareup.ui.settings.paymentdevices

import android.os.Parcel
import android.os.Parcelable
import com.squareup.api.ApiReaderSettingsController
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.log.ReaderEventLogger
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.util.RxWatchdog
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * One card reader of the reader settings, by its [readerAddress]: its name, state, serial number
 * and firmware. An attached reader can be asked to identify itself; a wireless one can be
 * forgotten, after which the screen waits for it to go (no longer than [FORGET_TIMEOUT_SECONDS]).
 */
@WithComponent(CardReaderDetailCardScreen.Component::class)
class CardReaderDetailCardScreen(val readerAddress: String) : InMainActivityScope(), LayoutScreen {
  override fun screenLayout(): Int = R.layout.card_reader_detail_card_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeString(readerAddress)
  }

  @SingleIn(CardReaderDetailCardScreen::class)
  class Presenter @Inject constructor(
    @Suppress("UNUSED_PARAMETER") apiReaderSettingsController: ApiReaderSettingsController,
    private val cardreaders: Cardreaders,
    private val cardReaderHub: RealCardReaderHub,
    private val cardReaderOracle: RealCardReaderOracle,
    @Suppress("UNUSED_PARAMETER") res: Res,
    @Suppress("UNUSED_PARAMETER") readerEventLogger: ReaderEventLogger,
    private val detailDelegate: DetailDelegate,
    private val storedCardReaders: StoredCardReaders,
    private val flow: Flow,
    private val forgetWatchdog: RxWatchdog<ReaderState>
  ) : ViewPresenter<CardReaderDetailCardView>() {
    private var reader: ReaderState? = null

    override fun onEnterScope(scope: MortarScope) {
      val address = RegisterTreeKey.get<CardReaderDetailCardScreen>(scope).readerAddress
      cardReaderOracle.readerStates().subscribeWith(scope) { states ->
        val state = states.firstOrNull { it.address() == address }
        reader = ReaderState(address, state)
        if (state == null) {
          forgetWatchdog.stop()
          flow.goBack()
        } else {
          view?.show(detailDelegate.title(state), detailDelegate.details(state), canIdentify(state), canForget(state))
        }
      }
      // A forgotten reader that hasn't gone in time is left to the list.
      forgetWatchdog.timeouts().subscribeWith(scope) { flow.goBack() }
    }

    override fun onExitScope() {
      forgetWatchdog.stop()
    }

    /** The attached reader flashes its lights, so the seller can tell which it is. */
    fun onIdentifyClicked() {
      val info = reader?.state?.cardReaderInfo ?: return
      cardReaderHub.getCardReader(info.cardReaderId)?.identify()
    }

    /** A wireless reader is unpaired and no longer saved. */
    fun onForgetClicked() {
      val current = reader ?: return
      val state = current.state ?: return
      val name = state.cardReaderInfo?.readerName ?: state.savedCardReader?.name ?: ""
      if (state.cardReaderInfo == null) {
        storedCardReaders.forget(current.address)
      } else {
        cardreaders.forget(BleCardreaderIdentifier(current.address, name))
      }
      forgetWatchdog.restart(current, FORGET_TIMEOUT_SECONDS, SECONDS)
    }

    /** Back to the list of readers. */
    fun onBackClicked() {
      flow.goBack()
    }

    private fun canIdentify(state: CardReaderState) = state.cardReaderInfo?.isConnected == true

    private fun canForget(state: CardReaderState) =
      state.cardReaderInfo?.isWireless ?: (state.savedCardReader != null)
  }

  interface ParentComponent {
    fun cardReaderDetailCardScreen(): Component
  }

  @SingleIn(CardReaderDetailCardScreen::class)
  interface Component {
    fun inject(view: CardReaderDetailCardView)
  }

  companion object {
    const val FORGET_TIMEOUT_SECONDS = 10L

    @JvmField val CREATOR: Parcelable.Creator<CardReaderDetailCardScreen> =
      ContainerTreeKey.PathCreator.fromParcel { CardReaderDetailCardScreen(it.readString()!!) }
  }
}

/** The address a reader goes by in the settings: its own when attached, else the saved one. */
internal fun CardReaderState.address(): String? = cardReaderInfo?.address ?: savedCardReader?.macAddress
