/*
 * Supplies HoldLogEventsStatus, which needs no dependencies; create() returns one shared factory,
 * while each get() builds a new status object.
 */
package com.squareup.analytics;

import dagger.internal.Factory;

@SuppressWarnings("unchecked") public final class HoldLogEventsStatus_Factory
    implements Factory<HoldLogEventsStatus> {
 @Override public HoldLogEventsStatus get() {
  return newInstance();
 }

 public static HoldLogEventsStatus_Factory create() {
  return InstanceHolder.INSTANCE;
 }

 public static HoldLogEventsStatus newInstance() {
  return new HoldLogEventsStatus();
 }

 /**
  * The JVM initializes this holder on first use of create(), so INSTANCE is created lazily.
  */
 private static final class InstanceHolder {
  private static final HoldLogEventsStatus_Factory INSTANCE = new HoldLogEventsStatus_Factory();
 }
}
