/*
 * Wires the card reader hardware layer into the AppScope Dagger graph. Two abstract bindings map
 * HeadsetConnectionListener and CardreaderStore to AndroidHeadsetConnectionListener and
 * RealCardreaderStore. The companion's unscoped providers construct a new passthrough object for
 * each native feature interface on every injection. The one scoped binding is StateMachineFactory:
 * a single instance that, per reader, resolves the Bluetooth device from its address and builds a
 * StateMachineV2 around a RealConnectable, passing the same main thread, timings and BLE lock to
 * every machine it creates.
 */
package com.squareup.cdx.cardreaders

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.squareup.blecoroutines.RealConnectable
import com.squareup.cardreader.ble.Factory
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.cardreader.lcr.BleBackendNativeInterface
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativeInterface
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import com.squareup.cardreader.lcr.EcrFeatureNativePassthrough
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough
import com.squareup.cardreader.lcr.LogNativeInterface
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativeInterface
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderStore
import com.squareup.cardreaders.RealCardreaderStore
import com.squareup.cardreaders.StateMachineFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * ContributesTo merges this module into the AppScope component without it being listed there.
 */
@ContributesTo(AppScope::class)
@Module
abstract class RealHardwareCardreadersModule {
    /**
     * Any request for HeadsetConnectionListener is satisfied by injecting
     * AndroidHeadsetConnectionListener, so that class needs its own inject constructor or binding.
     */
    @Binds
    abstract fun provideHeadsetConnectionListener(listener: AndroidHeadsetConnectionListener): HeadsetConnectionListener

    /**
     * Requests for CardreaderStore resolve to RealCardreaderStore; whether it is shared depends on
     * that class's own scope, since this binding adds none.
     */
    @Binds
    abstract fun provideSavedCardreaders(savedCardreaders: RealCardreaderStore): CardreaderStore

    /**
     * The provider methods sit in the companion because this abstract module cannot be
     * instantiated; the factory objects call them through RealHardwareCardreadersModule directly.
     */
    companion object {
        /**
         * Each native provider below is unscoped, so every injection point gets its own new
         * passthrough instance, and any state one of them holds is not seen by the others.
         */
        @Provides
        fun cardreaderNative(): CardreaderNativeInterface {
            return CardreaderNativePassthrough()
        }

        @Provides
        fun systemFeatureNative(): SystemFeatureNativeInterface {
            return SystemFeatureNativePassthrough()
        }

        @Provides
        fun tamperFeatureNative(): TamperFeatureNativeInterface {
            return TamperFeatureNativePassthrough()
        }

        @Provides
        fun logNative(): LogNativeInterface {
            return LogNativePassthrough()
        }

        @Provides
        fun firmwareUpdateFeatureNative(): FirmwareUpdateFeatureNativeInterface {
            return FirmwareUpdateFeatureNativePassthrough()
        }

        @Provides
        fun coredumpFeatureNative(): CoredumpFeatureNativeInterface {
            return CoredumpFeatureNativePassthrough()
        }

        @Provides
        fun powerFeatureNative(): PowerFeatureNativeInterface {
            return PowerFeatureNativePassthrough()
        }

        @Provides
        fun eventlogFeatureNative(): EventlogFeatureNativeInterface {
            return EventlogFeatureNativePassthrough()
        }

        @Provides
        fun paymentFeatureNative(): PaymentFeatureNativeInterface {
            return PaymentFeatureNativePassthrough()
        }

        @Provides
        fun secureSessionFeatureNative(): SecureSessionFeatureNativeInterface {
            return SecureSessionFeatureNativePassthrough()
        }

        @Provides
        fun secureTouchFeatureNativeInterface(): SecureTouchFeatureNativeInterface {
            return SecureTouchFeatureNativePassthrough()
        }

        @Provides
        fun userInteractionnFeatureNative(): UserInteractionFeatureNativeInterface {
            return UserInteractionFeatureNativePassthrough()
        }

        @Provides
        fun bleBackendNative(): BleBackendNativeInterface {
            return BleBackendNativePassthrough()
        }

        @Provides
        fun audioBackendNative(): AudioBackendNativeInterface {
            return AudioBackendNativePassthrough()
        }

        @Provides
        fun timerNative(): TimerNativeInterface {
            return TimerNativePassthrough()
        }

        @Provides
        fun ecrFeatureNative(): EcrFeatureNativeInterface {
            return EcrFeatureNativePassthrough()
        }

        /**
         * Scoped to AppScope, so one factory is created and the Application, BleLock, MainThread
         * and TmnTimings it captures are shared by every state machine it builds. BluetoothAdapter
         * comes as a Provider, so the adapter is only fetched when create runs, not when the graph
         * builds this factory.
         */
        @Provides
        @SingleIn(AppScope::class)
        fun provideStateMachineFactory(
            context: Application,
            bluetoothAdapter: Provider<BluetoothAdapter>,
            tmnTimings: TmnTimings,
            mainThread: MainThread,
            bleLock: BleLock
        ): StateMachineFactory {
            // Each create call builds a new StateMachineV2; nothing here caches machines by
            // identifier, so calling it twice for one reader yields two separate machines.
            return object : StateMachineFactory {
                override fun create(
                    cardreaderIdentifier: CardreaderIdentifier.BleCardreaderIdentifier,
                    autoConnect: Boolean
                ): StateMachineV2 {
                    // getRemoteDevice throws IllegalArgumentException for a malformed hardware
                    // address, so a bad address in the identifier fails here before any state
                    // machine exists.
                    val bluetoothDevice = bluetoothAdapter.get().getRemoteDevice(cardreaderIdentifier.address)
                    // The two dispatchers are positional, so their order decides which role each
                    // gets in the state machine; the RealConnectable built here also gets
                    // Dispatchers.Main and the shared tmnTimings, and autoConnect is forwarded
                    // unchanged.
                    return Factory.create(
                        context,
                        cardreaderIdentifier.address,
                        autoConnect,
                        mainThread,
                        Dispatchers.Main,
                        Dispatchers.Unconfined,
                        RealConnectable(
                            Dispatchers.Main,
                            bluetoothDevice,
                            tmnTimings
                        ),
                        bleLock
                    )
                }
            }
        }
    }
}
