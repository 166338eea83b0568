package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.protos.client.bills.CardData.ReaderType
import dagger.Module
import dagger.Provides

/** The R12 pairing screen pairs one R12 reader and closes. */
@Module
object R12PairingScreenModule {
  @Provides fun provideWaitForAdditionalReaders(): Boolean = false

  @Provides fun provideReaderType(): ReaderType = ReaderType.R12
}
