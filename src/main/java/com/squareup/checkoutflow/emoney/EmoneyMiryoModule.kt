package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo
import com.squareup.checkoutflow.emoney.miryo.RealDanglingMiryo
import dagger.Binds
import dagger.Module

/** The record of the last e-money payment left unconfirmed (Miryo), kept per login. */
@Module
abstract class EmoneyMiryoModule {
  @Binds
  internal abstract fun bindDanglingMiryo(danglingMiryo: RealDanglingMiryo): DanglingMiryo
}
