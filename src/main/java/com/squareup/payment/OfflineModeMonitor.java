package com.squareup.payment;

import com.squareup.badbus.BadBusRegistrant;

import io.reactivex.Observable;

import shadow.mortar.Scoped;

/**
 * Tells whether payments are taken offline now (stored, to be forwarded later) because the server
 * can't be reached.
 */
public interface OfflineModeMonitor extends Scoped, BadBusRegistrant {
  boolean isInOfflineMode();

  /** The current offline mode, then each change. */
  Observable<Boolean> offlineMode();

  void enterOfflineMode();

  /** When offline, checks at once whether the server can be reached again. */
  void pingImmediatelyIfOffline();

  /** Checks that payments taken offline can still be encrypted for the server. */
  void checkEncryptor();

  void activityResumed();
}
