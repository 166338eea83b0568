package com.squareup.cardreader.dipper

import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import dagger.Binds
import dagger.Module

/** The main activity's handling of chip cards put in and pulled out, screen by screen. */
@Module
abstract class CardReaderUIDipperModule {
  @Binds abstract fun bindEmvDipScreenHandler(handler: RealEmvDipScreenHandler): EmvDipScreenHandler
}
