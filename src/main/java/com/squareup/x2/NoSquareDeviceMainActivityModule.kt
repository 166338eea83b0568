package com.squareup.x2

import dagger.Module

/** The main activity of an app that runs on no Square device: none of the device's screens. */
@Module(includes = [NoX2MainActivityModule::class])
object NoSquareDeviceMainActivityModule
