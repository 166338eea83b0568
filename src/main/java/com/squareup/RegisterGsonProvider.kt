package com.squareup

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.queue.WireMessageJsonAdapter
import com.squareup.wire.Message

/**
 * The app's Gson for what it keeps on disk, such as queued tasks: Wire messages in them are
 * written as their proto bytes.
 */
object RegisterGsonProvider {
  private val gson: Gson by lazy {
    GsonBuilder()
        .registerTypeHierarchyAdapter(Message::class.java, WireMessageJsonAdapter())
        .create()
  }

  @JvmStatic fun gson(): Gson = gson
}
