/*
 * main and mainImmediate are read once from Dispatchers.Main when the object initializes.
 * computation and io are getters that read Dispatchers.Default and Dispatchers.IO on every access.
 */
package com.squareup.thread

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object CoroutineDispatchers {
  private val mainHandlerDispatcher: MainCoroutineDispatcher = Dispatchers.Main

  val main: CoroutineDispatcher = mainHandlerDispatcher

  val mainImmediate: CoroutineDispatcher = mainHandlerDispatcher.immediate

  val computation: CoroutineDispatcher
    get() = Dispatchers.Default

  val io: CoroutineDispatcher
    get() = Dispatchers.IO
}
