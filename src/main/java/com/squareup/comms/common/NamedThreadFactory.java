package com.squareup.comms.common;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each thread from a format taking the thread's number, such as "scheduler-%d". */
final class NamedThreadFactory implements ThreadFactory {
  private final String format;
  private final AtomicInteger count = new AtomicInteger();

  NamedThreadFactory(String format) {
    this.format = format;
  }

  @Override public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, String.format(Locale.US, format, count.getAndIncrement()));
    thread.setDaemon(true);
    return thread;
  }
}
