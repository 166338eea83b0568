package com.squareup.payment.offline

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import com.squareup.queue.QueueGsonConverter
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.user.Users
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Hands out the record of each user's forwarded payments, kept in a file of the user's directory
 * so that it outlives the app and the user's session: the payments are forwarded while nobody is
 * logged in, and followed up once the user is back.
 */
@SingleIn(AppScope::class)
class ForwardedPaymentsProvider @Inject constructor(
  private val context: Application,
  private val gson: Gson
) {
  private val records = mutableMapOf<String, ForwardedPayments>()

  @Synchronized fun forwardedPayments(userId: String): ForwardedPayments =
    records.getOrPut(userId) {
      ForwardedPayments(
          File(Users.getUserDirectory(context.filesDir, userId), "forwarded-payments"), gson
      )
    }
}

/** The forwarded payments of one user, in the order they were sent. */
class ForwardedPayments internal constructor(
  private val file: File,
  gson: Gson
) {
  private val taskConverter = QueueGsonConverter<RetrofitTask<*>>(gson)
  private var payments: List<ForwardedPayment>? = null

  @Synchronized fun all(): List<ForwardedPayment> = payments ?: read().also { payments = it }

  /** Records [forwarded]; one with the key of a payment already recorded takes its place. */
  @Synchronized fun add(forwarded: Collection<ForwardedPayment>) {
    val keys = forwarded.map { it.uniqueKey }.toSet()
    write(all().filterNot { it.uniqueKey in keys } + forwarded)
  }

  /** Drops the payments with these keys, once the server is done with them. */
  @Synchronized fun remove(uniqueKeys: Collection<String>) {
    write(all().filterNot { it.uniqueKey in uniqueKeys })
  }

  private fun read(): List<ForwardedPayment> {
    if (!file.exists()) return emptyList()
    return try {
      JsonParser.parseString(file.readText()).asJsonArray.map { element ->
        val entry = element.asJsonObject
        ForwardedPayment(
            uniqueKey = entry["uniqueKey"].asString,
            storedAt = entry["storedAt"].asLong,
            forwardedAt = entry["forwardedAt"].asLong,
            captureTask = taskConverter.from(entry["task"].toString().toByteArray()),
            billServerId = entry["billServerId"]?.takeUnless { it.isJsonNull }?.asString
        )
      }
    } catch (e: IOException) {
      RemoteLog.w(e, "Unreadable forwarded payments in $file")
      emptyList()
    } catch (e: RuntimeException) {
      RemoteLog.w(e, "Unreadable forwarded payments in $file")
      emptyList()
    }
  }

  private fun write(forwarded: List<ForwardedPayment>) {
    val array = JsonArray()
    for (payment in forwarded) {
      val task = ByteArrayOutputStream().also { taskConverter.toStream(payment.captureTask, it) }
      array.add(JsonObject().apply {
        addProperty("uniqueKey", payment.uniqueKey)
        addProperty("storedAt", payment.storedAt)
        addProperty("forwardedAt", payment.forwardedAt)
        addProperty("billServerId", payment.billServerId)
        add("task", JsonParser.parseString(task.toString(Charsets.UTF_8.name())))
      })
    }
    file.parentFile?.mkdirs()
    val temporary = File(file.path + ".new")
    temporary.writeText(array.toString())
    if (!temporary.renameTo(file)) throw IOException("Unable to write $file")
    payments = forwarded
  }
}
