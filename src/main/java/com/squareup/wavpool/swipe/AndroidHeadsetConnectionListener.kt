/*
 * Turns headset-plug and audio-becoming-noisy broadcasts into a stream of HeadsetConnectionState
 * values. The stream is built lazily on the first request and begins with a disconnected state. It
 * replays the latest state to each new subscriber, and autoConnect keeps the broadcast
 * registration alive even after every subscriber has left.
 */
package com.squareup.wavpool.swipe

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import com.squareup.util.rx2.registerForIntents
import io.reactivex.Observable
import javax.inject.Inject
import shadow.timber.log.Timber

class AndroidHeadsetConnectionListener @Inject constructor(
  private val application: Application
) : HeadsetConnectionListener {

  private val onHeadsetStateChangedSource: Observable<HeadsetConnectionState> by lazy {
    application.registerForIntents(
        Intent.ACTION_HEADSET_PLUG,
        AudioManager.ACTION_AUDIO_BECOMING_NOISY
    ).map {
          // A missing extra reads as 0, which maps to disconnected and no microphone.
          val state = it.getIntExtra("state", 0)
          val microphone = it.getIntExtra("microphone", 0)

          log(it.action, state, microphone)

          // For example, state=1 with microphone=0 gives connected=true and hasMicInput=false,
          // while state=0 gives false for both whatever the microphone value is.
          val isHeadsetPlugged = state != 0
          val isHeadsetPluggedAndHasMicrophone = isHeadsetPlugged && microphone != 0

          HeadsetConnectionState(
              connected = isHeadsetPlugged,
              hasMicInput = isHeadsetPluggedAndHasMicrophone
          )
        }
        .startWith(HeadsetConnectionState(false, false))
        .replay(1)
        .autoConnect()
  }

  override fun onHeadsetStateChanged(): Observable<HeadsetConnectionState> =
    onHeadsetStateChangedSource

  private fun log(action: String?, state: Int, microphone: Int) {
    Timber.tag("AndroidHeadsetConnectionListener")
        .d("HeadsetReceiver action=$action, state=$state, microphone=$microphone")
  }
}
