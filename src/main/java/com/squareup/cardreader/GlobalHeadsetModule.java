package com.squareup.cardreader;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionListener;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import com.squareup.wavpool.swipe.RealHeadset;
import dagger.Module;
import dagger.Provides;

/** The headset jack the audio readers are plugged into, and what is in it now. */
@Module
public class GlobalHeadsetModule {
  @Provides @SingleIn(AppScope.class)
  Headset provideHeadset(HeadsetConnectionListener connectionListener, Headset.Listener listener) {
    return new RealHeadset(connectionListener, listener);
  }

  @Provides
  HeadsetConnectionState provideHeadsetConnectionState(Headset headset) {
    return headset.getHeadsetConnectionState();
  }
}
