package com.squareup.sdk.reader2

import android.app.Application
import com.squareup.sdk.reader2.authorization.AuthorizationManager
import com.squareup.sdk.reader2.cardreader.ReaderManager
import com.squareup.sdk.reader2.internal.ReaderSdk2Factory
import com.squareup.sdk.reader2.payment.PaymentManager

/**
 * You must initialize the ReaderSdk before any API operations.
 */
object ReaderSdk {
  /**
   * Initialize the SDK with the application's client id.
   *
   * @param application A reference to the Application
   * @param applicationId Your application ID.
   */
  @JvmStatic
  fun initialize(applicationId: String, application: Application) {
    // The class doc requires this before any API use; the manager accessors below all go through
    // ReaderSdk2Factory.sdkFactory.
    ReaderSdk2Factory.initialize(applicationId, application)
  }

  /**
   * Returns the [AuthorizationManager] of the SDK.
   */
  @JvmStatic
  fun authorizationManager(): AuthorizationManager {
    return ReaderSdk2Factory.getSdkFactory().authorizationManager()
  }

  /**
   * Returns the [ReaderManager] of the SDK.
   */
  @JvmStatic
  fun readerManager(): ReaderManager {
    return ReaderSdk2Factory.getSdkFactory().readerManager()
  }

  /**
   * Returns the [PaymentManager] of the SDK.
   */
  @JvmStatic
  fun paymentManager(): PaymentManager {
    return ReaderSdk2Factory.getSdkFactory().paymentManager()
  }

  /**
   * Returns true when the SDK runs in the sandbox environment.
   */
  @JvmStatic
  fun isSandboxEnvironment(): Boolean {
    // This is read from ReaderSdk2Factory directly, not through sdkFactory like the managers.
    return ReaderSdk2Factory.isSandboxEnvironment
  }
}
