/*
 * A Dagger factory with no dependencies. create() returns the one shared INSTANCE made when the
 * class loads, while get() and newInstance() build a new NoTickets on each call.
 */
package com.squareup.tickets;

import dagger.internal.Factory;

/**
 * Dagger factory; every get() builds a new NoTickets.
 */
public final class NoTickets_Factory implements Factory<NoTickets> {
  private static final NoTickets_Factory INSTANCE = new NoTickets_Factory();

  @Override
  public NoTickets get() {
    return newInstance();
  }

  public static NoTickets_Factory create() {
    return INSTANCE;
  }

  public static NoTickets newInstance() {
    return new NoTickets();
  }
}
