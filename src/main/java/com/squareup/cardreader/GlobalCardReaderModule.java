package com.squareup.cardreader;

import com.squareup.cardreaders.SupportedCardreaders;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.Executors;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ExecutorService;

/**
 * The app-wide card reader objects: the one set of legacy listeners the readers report to, and
 * whether the readers run.
 */
@Module
public class GlobalCardReaderModule {
  @Provides @SingleIn(AppScope.class)
  RealCardReaderListeners provideRealCardReaderListeners(@Main ThreadEnforcer threadEnforcer) {
    return new RealCardReaderListeners(threadEnforcer);
  }

  @Provides @SingleIn(AppScope.class)
  CardReaderListeners provideCardReaderListeners(RealCardReaderListeners listeners) {
    return listeners;
  }

  @Provides @SingleIn(AppScope.class)
  CardReaderPauseAndResumer cardReaderPauseAndResumer() {
    return new CardReaderPauseAndResumer();
  }

  /** Whether the readers run now, as a reader's objects read it when they are made. */
  @Provides
  boolean provideRunning(CardReaderPauseAndResumer pauseAndResumer) {
    return pauseAndResumer.isRunning();
  }

  /** The one thread the reader library (LCR) is called on, so its calls never overlap. */
  @Provides @SingleIn(AppScope.class)
  static ExecutorService provideLCRExecutor() {
    return Executors.newSingleThreadExecutor("Sq-LCR");
  }

  /** Work with the device's own reader (a Square device's SPE), in order on its one thread. */
  @Provides @SingleIn(AppScope.class)
  static Scheduler provideSquidInterfaceScheduler() {
    return Schedulers.from(Executors.newSingleThreadExecutor("Sq-squid-interface"));
  }

  @Provides
  NativeBinaries provideNativeBinaries(SupportedCardreaders supportedCardreaders) {
    return NativeBinaries.forReaders(supportedCardreaders);
  }

  /** The app's readers are made by the one real factory. */
  @Module
  public abstract static class Prod {
    @Provides @SingleIn(AppScope.class)
    static CardReaderFactory provideCardReaderFactory(RealCardReaderFactory factory) {
      return factory;
    }
  }

  /** The real factory, which puts the readers it makes in the hub. */
  @Module
  public static class ProdWithoutCardReaderFactory {
    @Provides @SingleIn(AppScope.class)
    RealCardReaderFactory provideRealCardReaderFactory(MutableCardReaderHub cardReaderHub) {
      return new RealCardReaderFactory(cardReaderHub);
    }
  }
}
