/*
 * Checks that authorizing brings up a single reader with id internal that reaches READY and has a
 * serial number, and that deauthorizing empties the reader list at once.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.sdk.reader2.LocalPaymentsServer
import com.squareup.sdk.reader2.LocalPaymentsServer.awaitMain
import com.squareup.sdk.reader2.ReaderSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderManagerTest {
  @Test fun authorizingStartsTheReaderAndDeauthorizingStopsIt() {
    LocalPaymentsServer.authorize()
    val readers = ReaderSdk.readerManager()

    awaitMain { readers.getReader("internal")?.state == ReaderInfo.State.READY }
    val reader = readers.getReaders().single()
    assertEquals("internal", reader.id)
    assertNotNull(reader.serialNumber)

    ReaderSdk.authorizationManager().deauthorize()
    // No looper run precedes this check: the list is empty as soon as deauthorize returns.
    assertEquals(emptyList<ReaderInfo>(), readers.getReaders())
  }
}
