/*
 * Stores print jobs in one SQLite table, one row per job id. The target id and a failed flag sit
 * in their own columns so reads can filter on them, and the whole job is kept as JSON. Writes turn
 * a job into column values through values(). Reads select only the JSON column and parse each row
 * back, ordered by _id. Payloads pass through PayloadAdapter, which records each payload's
 * concrete class so the payload can be rebuilt as that class.
 */
package com.squareup.print

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.squareup.print.PrintJob.PrintAttempt.Result
import java.io.File
import java.lang.reflect.Type

/**
 * The print job queue of a user, in `print-jobs.db` in the user's directory. Each job is kept as
 * JSON written by [gson]; its payload with the name of its class, since payloads come in many
 * kinds. Used on the file thread.
 */
class SqlitePrintJobQueue(
  context: Application,
  userDir: File,
  gson: Gson
) : PrintJobQueue {
  /**
   * The adapter gets the plain gson, not jobGson. Writing a payload's own fields therefore does
   * not match the hierarchy adapter again and loop back into it.
   */
  private val jobGson: Gson = gson.newBuilder()
      .registerTypeHierarchyAdapter(PrintablePayload::class.java, PayloadAdapter(gson))
      .create()

  private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
      SupportSQLiteOpenHelper.Configuration.builder(context)
          .name(File(userDir, DATABASE_NAME).path)
          .callback(object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
              db.execSQL(
                  """
                  |CREATE TABLE print_jobs (
                  |  _id INTEGER PRIMARY KEY,
                  |  job_id TEXT NOT NULL UNIQUE,
                  |  target_id TEXT NOT NULL,
                  |  failed INTEGER NOT NULL CHECK (failed IN (0, 1)),
                  |  data TEXT NOT NULL
                  |)
                  """.trimMargin()
              )
            }

            // The helper is at version 1, so this runs only if that number is raised, and it then
            // throws instead of migrating.
            override fun onUpgrade(
              db: SupportSQLiteDatabase,
              oldVersion: Int,
              newVersion: Int
            ) = throw UnsupportedOperationException()
          })
          .build()
  )

  /**
   * Fetched from the helper on each use. The first access opens the database, which runs onCreate
   * for a new file.
   */
  private val db: SupportSQLiteDatabase get() = helper.writableDatabase

  override fun enqueueNewJob(job: PrintJob) {
    // job_id is UNIQUE, so inserting a job whose id is already stored replaces that row rather
    // than failing.
    db.insert("print_jobs", SQLiteDatabase.CONFLICT_REPLACE, values(job))
  }

  override fun updateJob(job: PrintJob) {
    // Rows are matched by job_id. If no stored row has that id, nothing changes and nothing is
    // inserted.
    db.update("print_jobs", SQLiteDatabase.CONFLICT_REPLACE, values(job), "job_id = ?",
        arrayOf(job.jobId))
  }

  override fun removeJob(jobId: String) {
    db.delete("print_jobs", "job_id = ?", arrayOf(jobId))
  }

  override fun retrieveJobsForTarget(targetId: String): List<PrintJob> =
    query("SELECT data FROM print_jobs WHERE target_id = ? ORDER BY _id", arrayOf(targetId))

  override fun retrieveAllJobs(): List<PrintJob> =
    query("SELECT data FROM print_jobs ORDER BY _id", emptyArray())

  override fun retrieveFailedJobs(): List<PrintJob> =
    query("SELECT data FROM print_jobs WHERE failed = ? ORDER BY _id", arrayOf(1))

  override fun close() = helper.close()

  private fun values(job: PrintJob) = ContentValues().apply {
    put("job_id", job.jobId)
    put("target_id", job.targetId)
    // Example: a job never attempted stores 0, a job whose latest attempt was SUCCESS stores 0,
    // and any other latest result stores 1.
    put("failed", if (job.isFailed()) 1 else 0)
    put("data", jobGson.toJson(job))
  }

  private fun PrintJob.isFailed(): Boolean = latestPrintAttempt.result.let {
    it != Result.NOT_YET_ATTEMPTED && it != Result.SUCCESS
  }

  /**
   * use closes the cursor even when a row fails to parse. That failure ends the whole read, so no
   * jobs are returned.
   */
  private fun query(
    sql: String,
    args: Array<Any>
  ): List<PrintJob> = db.query(sql, args).use { cursor ->
    val jobs = mutableListOf<PrintJob>()
    while (cursor.moveToNext()) {
      jobs += jobGson.fromJson(cursor.getString(0), PrintJob::class.java)
    }
    jobs
  }

  /** Writes a payload as the name of its class and its fields, and reads it back as that class. */
  private class PayloadAdapter(
    private val gson: Gson
  ) : JsonSerializer<PrintablePayload>, JsonDeserializer<PrintablePayload> {
    override fun serialize(
      src: PrintablePayload,
      typeOfSrc: Type,
      context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
      // Example: a payload whose class is Foo becomes an object with "class" set to Foo's full
      // name and "value" holding Foo's fields.
      addProperty(CLASS_KEY, src.javaClass.name)
      add(VALUE_KEY, gson.toJsonTree(src, src.javaClass))
    }

    override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
    ): PrintablePayload {
      val wrapper = json.asJsonObject
      val type = try {
        // A stored class name that cannot be loaded is turned into a JsonParseException, so
        // callers see one kind of parse failure.
        Class.forName(wrapper.get(CLASS_KEY).asString)
      } catch (e: ClassNotFoundException) {
        throw JsonParseException(e)
      }
      // The cast throws ClassCastException if the named class is not a PrintablePayload.
      return gson.fromJson(wrapper.get(VALUE_KEY), type) as PrintablePayload
    }
  }

  private companion object {
    const val DATABASE_NAME = "print-jobs.db"
    const val CLASS_KEY = "class"
    const val VALUE_KEY = "value"
  }
}
