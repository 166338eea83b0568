/*
 * Drives a RealTenderScopeRunner built from seventeen collaborators, of which only two answer. A
 * proxy TenderStarter writes each call into started as its method name plus argument list. A proxy
 * TenderCompleter logs the flag passed to completeTenderAndAuthorize and answers every call with
 * completed. The other fifteen come from quiet and answer nothing.
 */
package com.squareup.ui.tender

import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.DO_NOTHING
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Once a legacy tender screen's tender is taken, the runner goes where the completer says. */
class RealTenderScopeRunnerTest {
  /**
   * Each entry is a TenderStarter method name followed by its argument list; goToSplitTender with
   * no arguments, for example, gives "goToSplitTender[]".
   */
  private val started = mutableListOf<String>()
  /**
   * What the completer proxy returns from every call; nothing here changes it, so completing a
   * tender is always told to start the buyer flow.
   */
  private var completed: CompleteTenderResult = START_BUYER_FLOW
  private val completions = mutableListOf<Boolean>()
  private val runner = RealTenderScopeRunner(
      quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), quiet(),
      recording(TenderStarter::class.java, started), quiet(), quiet(),
      Proxy.newProxyInstance(TenderCompleter::class.java.classLoader, arrayOf(TenderCompleter::class.java)) { _, m, args ->
        if (m.name == "completeTenderAndAuthorize") completions += args[0] as Boolean
        completed
      } as TenderCompleter,
      quiet(), quiet(), quiet()
  )

  @Suppress("DEPRECATION")
  @Test fun `a tender completed to be authorized starts the buyer flow authorizing it`() {
    assertTrue(runner.completeTenderAndAdvance(true))

    assertEquals(listOf(true), completions)
    // The START_BUYER_FLOW answer sends the runner to the starter's completeTenderAndAdvance with
    // the same true it was given.
    assertEquals(listOf("completeTenderAndAdvance[true]"), started)
  }

  @Suppress("DEPRECATION")
  @Test fun `a split sale with an amount left goes back to the tender options, and doing nothing goes nowhere`() {
    // START_SPLIT_TENDER is handled (true), while DO_NOTHING is not (false) and records nothing,
    // so only one starter call is listed below.
    assertTrue(runner.advanceToNextFlow(START_SPLIT_TENDER))
    assertFalse(runner.advanceToNextFlow(DO_NOTHING))

    assertEquals(listOf("goToSplitTender[]"), started)
  }

  /**
   * Builds an interface proxy that logs every call into calls and returns null, which suits
   * methods returning an object or nothing.
   */
  private fun <T> recording(type: Class<T>, calls: MutableList<String>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
      calls += m.name + args.orEmpty().toList()
      null
    })

  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  /** A collaborator these paths don't touch: an interface answering nothing, a class unbuilt. */
  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    // Classes are created with allocateInstance, which runs no constructor, so their fields keep
    // default values and none of their own dependencies are needed.
    if (!type.isInterface) {
      val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
      return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
    // Methods returning a primitive boolean answer false because null can't be unboxed to one;
    // every other method answers null.
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
      if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T
  }
}
