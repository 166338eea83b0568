/*
 * Tests that LogInResponseCache writes the session token encrypted to a "session-token" file in
 * its directory, and that a new cache over the same folder and key reads it back. A token written
 * under a different key reads as an empty session.
 */
package com.squareup.account

import com.squareup.accountstatus.keystoreEncryptor
import com.squareup.encryption.KeystoreEncryptor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class LogInResponseCacheTest {
  @get:Rule val folder = TemporaryFolder()

  @Test fun sessionTokenIsKeptEncryptedAndReadBackByTheNextStart() {
    LogInResponseCache(folder.root, keystoreEncryptor()).replaceCache("session-secret")

    // ISO_8859_1 maps each byte to exactly one char, so the contains check looks at the raw file
    // bytes for the plain token.
    val onDisk = File(folder.root, "session-token").readBytes().toString(Charsets.ISO_8859_1)
    assertFalse(onDisk.contains("session-secret"))
    assertEquals("session-secret", LogInResponseCache(folder.root, keystoreEncryptor()).sessionToken)
  }

  @Test fun tokenUnderAnotherKeyCountsAsNoSession() {
    // This call is made only for its AndroidKeyStore.install() step, so the "other-key" encryptor
    // built next has an installed key store.
    keystoreEncryptor()
    LogInResponseCache(folder.root, KeystoreEncryptor("other-key")).replaceCache("session-secret")

    assertEquals("", LogInResponseCache(folder.root, keystoreEncryptor()).sessionToken)
  }
}
