package com.squareup.account

import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.encryption.KeystoreEncryptor
import com.squareup.server.account.status.AccountStatusResponse
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Keeps the logged-in session across app starts: its session token and the account status that came
 * with it, each in a file of [directory]. The token is kept encrypted by [encryptor]; one that no
 * longer decrypts (its key is gone) counts as no session.
 */
class LogInResponseCache(
  private val directory: File,
  private val encryptor: KeystoreEncryptor
) {
  private val tokenFile = File(directory, "session-token")
  private val statusFile = File(directory, "account-status")
  private var loaded = false
  private var token = ""
  private var status: AccountStatusResponse? = null

  /** The session token; empty when there is no session. */
  val sessionToken: String
    get() {
      load()
      return token
    }

  /** The kept account status, or null when there is none. */
  val accountStatusResponse: AccountStatusResponse?
    get() {
      load()
      return status
    }

  /**
   * Loads what was kept. A session token whose account status was lost can't be used, so it is
   * dropped, and the status service is cleared with it.
   */
  fun init(statusService: PersistentAccountStatusService) {
    load()
    if (token.isNotEmpty() && status == null) {
      clearCache()
      statusService.clearCache()
    }
  }

  /** Starts a new session with [sessionToken]. */
  fun replaceCache(sessionToken: String) {
    load()
    token = sessionToken
    write(tokenFile, encryptor.encrypt(sessionToken.toByteArray(Charsets.UTF_8)))
  }

  /** Forgets the session token. */
  fun clearCache() {
    load()
    token = ""
    tokenFile.delete()
  }

  fun replaceStatus(response: AccountStatusResponse) {
    load()
    status = response
    write(statusFile, AccountStatusResponse.ADAPTER.encode(response))
  }

  fun clearStatus() {
    load()
    status = null
    statusFile.delete()
  }

  private fun load() {
    if (loaded) return
    loaded = true
    token = try {
      if (tokenFile.exists()) String(encryptor.decrypt(tokenFile.readBytes()), Charsets.UTF_8) else ""
    } catch (e: GeneralSecurityException) {
      ""
    }
    status = try {
      if (statusFile.exists()) AccountStatusResponse.ADAPTER.decode(statusFile.readBytes()) else null
    } catch (e: IOException) {
      null
    }
  }

  private fun write(file: File, bytes: ByteArray) {
    directory.mkdirs()
    val temp = File(directory, file.name + ".tmp")
    temp.writeBytes(bytes)
    if (!temp.renameTo(file)) {
      throw IOException("Unable to write $file")
    }
  }
}
