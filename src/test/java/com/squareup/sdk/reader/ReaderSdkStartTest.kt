/*
 * Runs through the requests the SDK refuses at the start, then authorizes through V1Sdk. Reader
 * settings with a null context fail at once with USAGE_ERROR. An unknown code is tried only while
 * the SDK is not authorized, because the SDK stays initialized across tests in the sandbox. A
 * blank customer id ends the ApiActivity with USAGE_ERROR before any card screen opens.
 */
package com.squareup.sdk.reader

import android.app.Activity
import android.os.Looper
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.crm.StoreCustomerCardErrorCode
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK v1 from ReaderSdk.initialize on, as an embedding app runs it: the requests it refuses
 * before anything opens (an unknown code, reader settings without a context, a blank customer id),
 * and an authorization with a bought code.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSdkStartTest {
  @Test fun refusesBadRequestsAndAuthorizesWithABoughtCode() {
    // Starts the server and initializes the SDK, which the reader settings call needs first.
    V1Sdk.server
    val readerSettings = mutableListOf<Result<Void, ResultError<ReaderSettingsErrorCode>>>()
    val settingsCallback = ReaderSdk.readerManager().addReaderSettingsActivityCallback { readerSettings += it }
    // The refusal needs no activity; its result is posted to the main looper, where awaitMain
    // picks it up.
    ReaderSdk.readerManager().startReaderSettingsActivity(null)
    awaitMain { readerSettings.isNotEmpty() }
    settingsCallback.clear()
    assertEquals(ReaderSettingsErrorCode.USAGE_ERROR, readerSettings.single().error.code)

    // When an earlier test left the SDK authorized, authorize would be refused for that reason
    // rather than for the unknown code, so the check is skipped.
    if (!ReaderSdk.authorizationManager().authorizationState.isAuthorized) {
      val authorized = mutableListOf<Result<*, *>>()
      val callback = ReaderSdk.authorizationManager().addAuthorizeCallback { authorized += it }
      ReaderSdk.authorizationManager().authorize("sq0acp-unknown")
      awaitMain { authorized.isNotEmpty() }
      callback.clear()
      assertEquals(AuthorizeErrorCode.USAGE_ERROR, (authorized.single().error as ResultError<*>).code)
    }
    // Authorizes with a bought code, or returns at once if the SDK is already authorized.
    V1Sdk.authorize()

    val results = mutableListOf<Result<Card, ResultError<StoreCustomerCardErrorCode>>>()
    val storeCallback = ReaderSdk.customerCardManager().addStoreCardActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    // An empty customer id is the bad request here.
    ReaderSdk.customerCardManager().startStoreCardActivity(host, "")
    // null means the ApiActivity finished and returned its result without opening a card editor.
    assertNull(runApiActivity(host))
    storeCallback.clear()
    assertEquals(StoreCustomerCardErrorCode.USAGE_ERROR, results.single().error.code)
  }
}
