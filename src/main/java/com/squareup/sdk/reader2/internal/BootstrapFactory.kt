package com.squareup.sdk.reader2.internal

import android.app.Application

/**
 * Builds the SDK's object graph for an application. [ReaderSdk2Factory] loads the implementation
 * by name and needs its public no-argument constructor.
 */
interface BootstrapFactory {
  fun create(applicationId: String, application: Application): ManagerFactory
}
