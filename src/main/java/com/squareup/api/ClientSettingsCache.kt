package com.squareup.api

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.api.ConnectService.ClientSettings
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.util.Clock
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The API clients' settings last fetched from the Connect API, kept in a file for a day so that
 * each request doesn't wait on the server. Files are read and written on the file thread.
 */
@SingleIn(AppScope::class)
class ClientSettingsCache @Inject constructor(
  application: Application,
  private val gson: Gson,
  private val clock: Clock,
  @Main private val mainScheduler: Scheduler,
  @FileThread private val fileScheduler: Scheduler
) {
  private val file = File(application.filesDir, "api-client-settings.json")

  /** The client's settings if they were fetched less than a day ago. */
  fun get(clientId: String): Maybe<ClientSettings> =
    Maybe.fromCallable<ClientSettings> {
      read()[clientId]
          ?.takeIf { clock.currentTimeMillis - it.fetchedAt in 0 until MAX_AGE_MS }
          ?.settings
    }
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler)

  fun put(clientId: String, settings: ClientSettings): Completable =
    Completable.fromAction {
      val entries = read().toMutableMap()
      entries[clientId] = Entry(clock.currentTimeMillis, settings)
      file.writeText(gson.toJson(entries))
    }
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler)

  private fun read(): Map<String, Entry> =
    if (!file.exists()) emptyMap()
    else runCatching { gson.fromJson<Map<String, Entry>>(file.readText(), ENTRIES) }.getOrNull()
        .orEmpty()

  private class Entry(val fetchedAt: Long, val settings: ClientSettings)

  private companion object {
    val MAX_AGE_MS = TimeUnit.DAYS.toMillis(1)
    val ENTRIES = object : TypeToken<Map<String, Entry>>() {}.type
  }
}
