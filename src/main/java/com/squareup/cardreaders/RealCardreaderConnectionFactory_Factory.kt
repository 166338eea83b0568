/*
 * Implements Dagger's Factory for RealCardreaderConnectionFactory by holding one Provider per
 * constructor dependency. Each get call resolves all seven providers and passes their values to
 * newInstance. The companion's create builds the factory from providers, while newInstance builds
 * the product straight from resolved values.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.nfcutils.NfcStateStream
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import dagger.internal.Factory
import javax.inject.Provider

class RealCardreaderConnectionFactory_Factory(
  private val param0: Provider<StateMachineFactory>,
  private val param1: Provider<HeadsetConnectionListener>,
  private val param2: Provider<AudioBackendWorkflowFactory>,
  private val param3: Provider<BluetoothStatusStream>,
  private val param4: Provider<StateLoggerFactory>,
  private val param5: Provider<EcrBackendWorkflowFactory>,
  private val param6: Provider<NfcStateStream>
) : Factory<RealCardreaderConnectionFactory> {
  /**
   * Returns a new RealCardreaderConnectionFactory on every call. Whether the dependencies are
   * shared between instances is decided by each provider, not here.
   */
  override fun get(): RealCardreaderConnectionFactory {
    return newInstance(
        param0.get(), param1.get(), param2.get(),
        param3.get(), param4.get(), param5.get(),
        param6.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<StateMachineFactory>,
      param1: Provider<HeadsetConnectionListener>,
      param2: Provider<AudioBackendWorkflowFactory>,
      param3: Provider<BluetoothStatusStream>,
      param4: Provider<StateLoggerFactory>,
      param5: Provider<EcrBackendWorkflowFactory>,
      param6: Provider<NfcStateStream>
    ): RealCardreaderConnectionFactory_Factory {
      return RealCardreaderConnectionFactory_Factory(
          param0, param1, param2,
          param3, param4, param5,
          param6
      )
    }

    /**
     * Arguments pass by position: param0 to param6 follow the constructor order, from
     * StateMachineFactory to NfcStateStream. All seven types differ, so a reordering fails to
     * compile rather than miswiring.
     */
    @JvmStatic
    fun newInstance(
      param0: StateMachineFactory,
      param1: HeadsetConnectionListener,
      param2: AudioBackendWorkflowFactory,
      param3: BluetoothStatusStream,
      param4: StateLoggerFactory,
      param5: EcrBackendWorkflowFactory,
      param6: NfcStateStream
    ): RealCardreaderConnectionFactory {
      return RealCardreaderConnectionFactory(
          param0, param1, param2,
          param3, param4, param5,
          param6
      )
    }
  }
}
