package com.squareup.ui.settings.paymentdevices

import android.os.Parcelable
import com.squareup.api.ApiReaderSettingsController
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderPowerMonitor
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkR12PairingScreen
import com.squareup.util.Res
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * The reader settings: the card readers this device knows, connected or not, with their battery.
 * Reader SDK callers open it with an API request, which ends as the seller leaves it.
 */
@WithComponent(CardReadersCardScreen.Component::class)
object CardReadersCardScreen : InMainActivityScope(), LayoutScreen, Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<CardReadersCardScreen> =
    ContainerTreeKey.PathCreator.forSingleton(CardReadersCardScreen)

  override fun screenLayout(): Int = R.layout.card_readers_card_view

  @SingleIn(CardReadersCardScreen::class)
  class Presenter @Inject constructor(
    private val bluetoothUtils: BluetoothUtils,
    private val cardReaderPowerMonitor: CardReaderPowerMonitor,
    private val cardReaderOracle: CardReaderOracle,
    private val res: Res,
    private val features: Features,
    private val flow: Flow,
    private val apiReaderSettingsController: ApiReaderSettingsController
  ) : ViewPresenter<CardReadersCardView>() {
    override fun onEnterScope(scope: MortarScope) {
      cardReaderPowerMonitor.monitor(scope)
      cardReaderOracle.readerStates().subscribeWith(scope) { states ->
        view?.showReaders(states.toList(), bluetoothHint())
      }
    }

    /** Why wireless readers can't connect, if they can't. */
    private fun bluetoothHint(): String? =
      if (bluetoothUtils.supportsBluetooth() && !bluetoothUtils.isEnabled()) {
        res.getString(R.string.card_readers_bluetooth_off)
      } else {
        null
      }

    /** Opens the detail of a reader of the list. */
    fun onReaderClicked(state: CardReaderState) {
      state.address()?.let { flow.set(CardReaderDetailCardScreen(it)) }
    }

    /** Opens the search for a wireless reader to pair. */
    fun onConnectReaderClicked() = flow.set(ReaderSdkR12PairingScreen)

    /** The seller is done with the reader settings. */
    fun onDoneClicked() {
      if (!apiReaderSettingsController.handleReaderSettingsFinished()) flow.goBack()
    }
  }

  interface ParentComponent {
    fun cardReadersCardScreen(): Component
  }

  @SingleIn(CardReadersCardScreen::class)
  interface Component {
    fun inject(view: CardReadersCardView)
  }
}
