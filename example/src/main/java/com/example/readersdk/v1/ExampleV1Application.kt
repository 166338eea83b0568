package com.example.readersdk.v1

import android.app.Application
import com.squareup.sdk.reader.ReaderSdk

/** The embedding app of the SDK v1: it initializes the SDK once, as it starts. */
open class ExampleV1Application : Application() {
  override fun onCreate() {
    super.onCreate()
    ReaderSdk.initialize(this)
  }
}
