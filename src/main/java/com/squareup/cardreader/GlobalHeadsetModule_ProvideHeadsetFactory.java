/*
 * Supplies the Headset for Dagger: get resolves a HeadsetConnectionListener and a Headset.Listener
 * from their providers. It passes both to the held GlobalHeadsetModule, whose provideHeadset
 * builds a RealHeadset from them. The static provideHeadset wraps that call with a null check.
 */
package com.squareup.cardreader;

import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalHeadsetModule_ProvideHeadsetFactory implements Factory<Headset> {
  private final GlobalHeadsetModule module;

  private final Provider<HeadsetConnectionListener> connectionListenerProvider;

  private final Provider<Headset.Listener> listenerProvider;

  public GlobalHeadsetModule_ProvideHeadsetFactory(GlobalHeadsetModule module,
      Provider<HeadsetConnectionListener> connectionListenerProvider,
      Provider<Headset.Listener> listenerProvider) {
    this.module = module;
    this.connectionListenerProvider = connectionListenerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Headset get() {
    // Both listeners are fetched on every get, before the module runs. The factory builds anew
    // each time, so the one RealHeadset per app scope depends on the component caching it.
    return provideHeadset(module, connectionListenerProvider.get(), listenerProvider.get());
  }

  public static GlobalHeadsetModule_ProvideHeadsetFactory create(GlobalHeadsetModule module,
      Provider<HeadsetConnectionListener> connectionListenerProvider,
      Provider<Headset.Listener> listenerProvider) {
    return new GlobalHeadsetModule_ProvideHeadsetFactory(module, connectionListenerProvider,
        listenerProvider);
  }

  public static Headset provideHeadset(GlobalHeadsetModule instance,
      HeadsetConnectionListener connectionListener, Headset.Listener listener) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHeadset(connectionListener, listener));
  }
}
