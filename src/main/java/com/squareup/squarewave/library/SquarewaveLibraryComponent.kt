package com.squareup.squarewave.library

import android.app.Application
import android.telephony.TelephonyManager
import com.squareup.badbus.BadEventSink
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import com.squareup.wavpool.swipe.SwipeBus
import dagger.Component

/** One headset reader connection's audio graph, made from the app's [ParentComponent]. */
@SingleIn(SquarewaveLibraryComponent::class)
@Component(dependencies = [SquarewaveLibraryComponent.ParentComponent::class], modules = [SquarewaveLibraryModule::class])
interface SquarewaveLibraryComponent {
  fun squarewave(): SquarewaveLibrary

  /** What the audio graph takes from the app. */
  interface ParentComponent {
    fun swipeBus(): SwipeBus

    fun badEventSink(): BadEventSink

    fun application(): Application

    fun mainThread(): MainThread

    fun telephonyManager(): TelephonyManager
  }
}
