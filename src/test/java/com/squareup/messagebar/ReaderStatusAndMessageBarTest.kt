/*
 * Builds a message-bar presenter whose only live inputs are three subjects, for offline mode,
 * internet state and connected readers, and checks the order of messages it emits as those
 * problems clear one by one. Every other constructor argument comes from unused(), which fails on
 * any call for an interface and skips constructors for a class. The three live inputs come from
 * proxy(), which answers each method by its name from a map.
 */
package com.squareup.messagebar

import com.squareup.cardreader.CardReaderInfo
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.payment.OfflineModeMonitor
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.ReaderStatusMonitor
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.CardReaderState
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Test
import sun.misc.Unsafe

/** What the reader message bar says: offline mode first, then a missing connection, then a missing reader. */
class ReaderStatusAndMessageBarTest {
  /**
   * All three subjects start in the worst state, and a BehaviorSubject replays its latest value on
   * subscription, so the first message said is the offline one.
   */
  private val offline = BehaviorSubject.createDefault(true)
  private val internet = BehaviorSubject.createDefault(InternetState.NOT_CONNECTED)
  private val readers = BehaviorSubject.createDefault<Collection<CardReaderState>>(emptyList())

  private val presenter = ReaderStatusAndMessageBar.Presenter(
      unused(), unused(), unused(), unused(), unused(), unused(),
      ReaderStatusMonitor(
          unused(), unused(), unused(), unused(),
          proxy<CardReaderOracle>(mapOf("readerStates" to readers)), unused(), unused(), unused(), unused()
      ),
      unused(), unused(), unused(),
      proxy<ConnectivityMonitor>(mapOf("internetState" to internet)),
      proxy<OfflineModeMonitor>(mapOf("offlineMode" to offline)),
      unused(), unused(), unused()
  )

  @Test fun saysTheMostPressingProblemAndHidesWhenThereIsNone() {
    val said = presenter.message().test()
    // Each problem is cleared in turn, from the most pressing down, so each step exposes the next
    // message in the expected order.
    offline.onNext(false)
    internet.onNext(InternetState.CONNECTED)
    // Once a reader is present no problem is left, and the presenter emits 0 for no message.
    readers.onNext(listOf(CardReaderState(unused<CardReaderInfo>(), null)))
    said.assertValues(
        R.string.reader_message_bar_offline,
        R.string.reader_message_bar_no_internet,
        R.string.reader_message_bar_no_reader,
        0
    )
  }

  /**
   * Each call on the proxy returns the map entry for the method's name; getValue throws for any
   * name not in the map, so the presenter may call only the named methods.
   */
  private inline fun <reified T> proxy(answers: Map<String, Any>): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answers.getValue(m.name) } as T

  private companion object {
    /**
     * Reads the Unsafe singleton reflectively so that unused() can call allocateInstance.
     */
    val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

    inline fun <reified T : Any> unused(): T =
      if (T::class.java.isInterface) {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("Unexpected ${m.name}") } as T
      } else {
        // allocateInstance creates the object without running any constructor, so all its fields
        // keep their default values.
        unsafe.allocateInstance(T::class.java) as T
      }
  }
}
