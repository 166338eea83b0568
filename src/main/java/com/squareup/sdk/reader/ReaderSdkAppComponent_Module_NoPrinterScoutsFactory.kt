package com.squareup.sdk.reader

import com.squareup.print.PrinterScoutsProvider
import dagger.internal.Factory

class ReaderSdkAppComponent_Module_NoPrinterScoutsFactory private constructor() :
    Factory<PrinterScoutsProvider> {
  override fun get(): PrinterScoutsProvider = noPrinterScouts()

  companion object {
    private val INSTANCE = ReaderSdkAppComponent_Module_NoPrinterScoutsFactory()

    @JvmStatic
    fun create(): ReaderSdkAppComponent_Module_NoPrinterScoutsFactory = INSTANCE

    @JvmStatic
    fun noPrinterScouts(): PrinterScoutsProvider = ReaderSdkAppComponent.Module.noPrinterScouts()
  }
}
