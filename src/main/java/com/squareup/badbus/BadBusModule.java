package com.squareup.badbus;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;

import dagger.Binds;
import dagger.Provides;

/** One bus for the app; it is also where events are posted. */
@dagger.Module
public abstract class BadBusModule {
  @Provides @SingleIn(AppScope.class) static BadBus provideBus() {
    return new BadBus();
  }

  @Binds abstract BadEventSink bindEventSink(BadBus bus);
}
