/*
 * Maps the sync service's refusal reasons to and from their protobuf numbers. Each constant holds
 * its number, fromValue turns a number back into a constant, and ADAPTER reads and writes the enum
 * through that lookup.
 */
package shadow.com.squareup.api.sync;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Why the sync service refused a request: the session ended, or the caller may not make it.
 */
public enum SyncErrorCode implements WireEnum {
  SESSION_EXPIRED(1),

  UNAUTHORIZED(2);

  public static final ProtoAdapter<SyncErrorCode> ADAPTER = new ProtoAdapter_SyncErrorCode();

  private final int value;

  private SyncErrorCode(int value) {
    this.value = value;
  }

  public static SyncErrorCode fromValue(int value) {
    switch (value) {
      case 1: return SESSION_EXPIRED;
      case 2: return UNAUTHORIZED;
      // Any number other than 1 or 2 gives null rather than throwing, and the adapter below passes
      // that null on to Wire.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_SyncErrorCode extends EnumAdapter<SyncErrorCode> {
    ProtoAdapter_SyncErrorCode() {
      // The third argument is the constant Wire treats as the enum's identity value for this
      // proto2 type.
      super(SyncErrorCode.class, Syntax.PROTO_2, SyncErrorCode.SESSION_EXPIRED);
    }

    @Override
    protected SyncErrorCode fromValue(int value) {
      return SyncErrorCode.fromValue(value);
    }
  }
}
