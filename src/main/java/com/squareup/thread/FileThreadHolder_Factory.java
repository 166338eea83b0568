package com.squareup.thread;

import dagger.internal.Factory;

/**
 * Dagger factory with no dependencies: every caller shares one factory, and each get builds a new
 * holder, which starts its own file thread.
 */
public final class FileThreadHolder_Factory implements Factory<FileThreadHolder> {
  @Override
  public FileThreadHolder get() {
    return newInstance();
  }

  public static FileThreadHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileThreadHolder newInstance() {
    return new FileThreadHolder();
  }

  private static final class InstanceHolder {
    private static final FileThreadHolder_Factory INSTANCE = new FileThreadHolder_Factory();
  }
}
