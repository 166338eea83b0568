/*
 * Supplies EcrAudioPlayer instances to Dagger, reading the SinglePlayBrandAudioPlayer from its
 * provider on each get and passing it to the constructor through newInstance.
 */
package com.squareup.cardreaders

import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EcrAudioPlayer_Factory(
  private val param0: Provider<SinglePlayBrandAudioPlayer>,
) : Factory<EcrAudioPlayer> {
  public override fun `get`(): EcrAudioPlayer = newInstance(param0.get())

  /**
   * create only wraps the provider; nothing is read until get runs.
   */
  public companion object {
    @JvmStatic
    public fun create(param0: Provider<SinglePlayBrandAudioPlayer>):
        EcrAudioPlayer_Factory = EcrAudioPlayer_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: SinglePlayBrandAudioPlayer): EcrAudioPlayer =
        EcrAudioPlayer(param0)
  }
}
