/*
 * Builds the catalog with real Android threads under Robolectric and runs one task through it. A
 * background handler thread serves as the file thread, and the main-thread executor posts to the
 * main looper, which only runs when the test idles it. The endpoints throw on any use, so the task
 * can only read the freshly opened local store. The test then polls until the task reports its
 * thread name and item count.
 */
package com.squareup.cogs

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.gson.Gson
import com.squareup.FileThreadEnforcer
import com.squareup.api.items.Item
import com.squareup.badbus.BadEventSink
import com.squareup.persistent.DefaultPersistentFactory
import com.squareup.shared.catalog.CatalogEndpoint
import com.squareup.shared.catalog.CatalogFeatureFlags
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint
import com.squareup.shared.catalog.logging.CatalogAnalytics
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shadow.com.squareup.api.rpc.RequestBatch

/** The catalog CogsBuilder builds: its store opens under the user's directory and a task runs on the file thread. */
@RunWith(RobolectricTestRunner::class)
class RealCogsTest {
  /**
   * Any call on a proxy made this way throws UnsupportedOperationException.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, _, _ -> throw UnsupportedOperationException() } as T

  @Test fun aTaskRunsOnTheFileThreadAgainstTheOpenedStore() {
    // The thread is named "file" so the task can report that name and the test can confirm where
    // the task ran.
    val fileThread = HandlerThread("file").apply { start() }
    val fileHandler = Handler(fileThread.looper)
    val main = Handler(Looper.getMainLooper())
    // Posts to the main looper; these posts run only when the test idles that looper.
    val mainThread = object : MainThread {
      override fun execute(command: Runnable) {
        main.post(command)
      }
      override fun executeDelayed(runnable: Runnable, delayMillis: Long) {
        main.postDelayed(runnable, delayMillis)
      }
      override fun cancel(runnable: Runnable) = main.removeCallbacks(runnable)
    }
    // Counts as the target thread only while the current looper is the main looper.
    val onMain = object : ThreadEnforcer {
      override val isTargetThread get() = Looper.myLooper() == Looper.getMainLooper()
    }
    // Elapsed time is nanoTime divided by 1,000,000, which gives milliseconds. Uptime returns the
    // same value.
    val clock = object : Clock {
      override fun getCurrentTimeMillis() = System.currentTimeMillis()
      override fun getElapsedRealtime() = System.nanoTime() / 1_000_000
      override fun getElapsedRealtimeNanos() = System.nanoTime()
      override fun getUptimeMillis() = getElapsedRealtime()
    }
    // Any sync request throws, so the test works only while the task stays on local data.
    val endpoint = object : CatalogEndpoint("items", emptyList(), "location", true) {
      override fun executeRequest(requestBatch: RequestBatch): SyncResult<InputStream> =
        throw UnsupportedOperationException()
    }
    // Posts runnables to the file thread's handler. The persistent factory and the builder share
    // this executor.
    val fileExecutor = { r: Runnable -> fileHandler.post(r); Unit }
    val cogs = CogsBuilder(
        endpoint, nothing<CatalogConnectV2Endpoint>(), Schedulers.trampoline(), mainThread,
        DefaultPersistentFactory(Gson(), fileExecutor, mainThread),
        FileThreadEnforcer(fileThread), Files.createTempDirectory("user").toFile(), fileExecutor,
        Proxy.newProxyInstance(CatalogAnalytics::class.java.classLoader,
            arrayOf(CatalogAnalytics::class.java)) { _, _, _ -> null } as CatalogAnalytics,
        clock, RuntimeEnvironment.getApplication(),
        object : BadEventSink {
          override fun post(event: Any) = Unit
        },
        emptyList(), CatalogFeatureFlags(CogsMigrationFlags(false), false), onMain
    ).build()

    // The task returns its thread's name and the count of REGULAR items, and test() subscribes at
    // once.
    val written = cogs.asSingle(CatalogTask { local ->
      listOf(Thread.currentThread().name, local.countItems(listOf(Item.Type.REGULAR)).toString())
    }).test()
    // Checks up to 200 times, sleeping 10 ms each round (at most about 2 seconds). Each round
    // idles the main looper so that work posted there can run. It stops sleeping once a value or
    // an error has arrived.
    repeat(200) {
      if (written.valueCount() == 0 && written.errorCount() == 0) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
      }
    }

    // The count is zero because the store opens in a new temporary directory.
    written.assertValue(listOf("file", "0"))
    fileThread.quit()
  }
}
