package com.example.readersdk

import android.app.Application
import com.squareup.sdk.reader2.ReaderSdk

/** The embedding app's part: it initializes the SDK once, as it starts. */
class ExampleApplication : Application() {
  override fun onCreate() {
    super.onCreate()
    ReaderSdk.initialize(APPLICATION_ID, this)
  }

  companion object {
    const val APPLICATION_ID = "example-app"
  }
}
