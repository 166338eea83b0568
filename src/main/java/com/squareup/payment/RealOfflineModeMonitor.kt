package com.squareup.payment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.badbus.BadBus
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.offline.QueueBertPublicKeyManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Offline mode: payments are stored, encrypted for the server, and forwarded later. It is entered
 * only where store and forward is enabled and a payment can be encrypted, and left as soon as the
 * device is online again or payments can no longer be encrypted.
 */
@SingleIn(LoggedInScope::class)
class RealOfflineModeMonitor @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val storeAndForwardEnabled: StoreAndForwardEnabledSetting,
  private val publicKeyManager: QueueBertPublicKeyManager
) : OfflineModeMonitor {
  private val offline = BehaviorRelay.createDefault(false)
  private var connectivity: Disposable = Disposables.disposed()

  override fun onEnterScope(scope: MortarScope) {
    connectivity = connectivityMonitor.internetState()
        .filter { it == InternetState.CONNECTED }
        .subscribe { pingImmediatelyIfOffline() }
  }

  override fun onExitScope() {
    connectivity.dispose()
  }

  override fun isInOfflineMode(): Boolean = offline.value!!

  override fun offlineMode(): Observable<Boolean> = offline.distinctUntilChanged()

  override fun enterOfflineMode() {
    if (storeAndForwardEnabled.enabled() && publicKeyManager.getBillEncryptor() != null) {
      offline.accept(true)
    }
  }

  /** Online again once the device reaches the network. */
  override fun pingImmediatelyIfOffline() {
    if (isInOfflineMode() && connectivityMonitor.isConnected) offline.accept(false)
  }

  /** Without a key to encrypt them, payments can't be stored, so offline mode ends. */
  override fun checkEncryptor() {
    if (isInOfflineMode() && publicKeyManager.getBillEncryptor() == null) offline.accept(false)
  }

  override fun activityResumed() {
    pingImmediatelyIfOffline()
  }

  /** It follows connectivity itself; nothing on the bus concerns it. */
  override fun registerOnBus(bus: BadBus): Disposable = Disposables.disposed()
}
