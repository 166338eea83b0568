package com.squareup.nfcutils

import dagger.Binds
import dagger.Module

/** The phone's NFC adapter and the stream of its states. */
@Module
abstract class NfcUtilsModule {
  @Binds abstract fun bindNfcAdapterShim(shim: RealNfcAdapterShim): NfcAdapterShim

  @Binds abstract fun bindNfcStateStream(receiver: NfcStateReceiver): NfcStateStream
}
