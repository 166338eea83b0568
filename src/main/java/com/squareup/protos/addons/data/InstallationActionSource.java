/*
 * Maps each installation action source to its fixed protobuf number and back, and supplies the
 * adapter that reads and writes it as a varint. fromValue returns null for any number not listed,
 * and the adapter treats that null as an unknown constant.
 */
package com.squareup.protos.addons.data;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum InstallationActionSource implements WireEnum {
  DO_NOT_USE_ACTION_SOURCE(0),

  ADDONS_LIBRARY(1),

  SUBSCRIPTIONS_FEED(2),

  DASHBOARD_ACTION(3),

  BACKFILL(4),

  ONBOARDING(5);

  public static final ProtoAdapter<InstallationActionSource> ADAPTER = new ProtoAdapter_InstallationActionSource();

  private final int value;

  private InstallationActionSource(int value) {
    this.value = value;
  }

  public static InstallationActionSource fromValue(int value) {
    switch (value) {
      case 0: return DO_NOT_USE_ACTION_SOURCE;
      case 1: return ADDONS_LIBRARY;
      case 2: return SUBSCRIPTIONS_FEED;
      case 3: return DASHBOARD_ACTION;
      case 4: return BACKFILL;
      case 5: return ONBOARDING;
      // Numbers outside 0 to 5, for example 6 or -1, yield null rather than an exception.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InstallationActionSource extends EnumAdapter<InstallationActionSource> {
    ProtoAdapter_InstallationActionSource() {
      // DO_NOT_USE_ACTION_SOURCE, number 0, is handed to the adapter as its identity value.
      super(InstallationActionSource.class, Syntax.PROTO_2, DO_NOT_USE_ACTION_SOURCE);
    }

    @Override
    protected InstallationActionSource fromValue(int value) {
      return InstallationActionSource.fromValue(value);
    }
  }
}
