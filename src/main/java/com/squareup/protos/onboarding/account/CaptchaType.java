/*
 * Lists captcha kinds as protobuf enum constants, each tied to a fixed wire number. fromValue maps
 * numbers back to constants, and the nested EnumAdapter delegates to it, so values are written
 * with getValue() and read back through that lookup.
 */
package com.squareup.protos.onboarding.account;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CaptchaType implements WireEnum {
  CAPTCHA_TYPE_UNKNOWN(0),

  RECAPTCHA_V2_CHECKBOX(1),

  RECAPTCHA_V2_ANDROID(2),

  RECAPTCHA_ENTERPRISE_ANDROID(3),

  RECAPTCHA_ENTERPRISE_IOS(4),

  RECAPTCHA_ENTERPRISE_WEB(5);

  public static final ProtoAdapter<CaptchaType> ADAPTER = new ProtoAdapter_CaptchaType();

  private final int value;

  private CaptchaType(int value) {
    this.value = value;
  }

  public static CaptchaType fromValue(int value) {
    switch (value) {
      case 0: return CAPTCHA_TYPE_UNKNOWN;
      case 1: return RECAPTCHA_V2_CHECKBOX;
      case 2: return RECAPTCHA_V2_ANDROID;
      case 3: return RECAPTCHA_ENTERPRISE_ANDROID;
      case 4: return RECAPTCHA_ENTERPRISE_IOS;
      case 5: return RECAPTCHA_ENTERPRISE_WEB;
      // Any number outside 0 to 5 yields null rather than CAPTCHA_TYPE_UNKNOWN, so callers must
      // handle a null result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CaptchaType extends EnumAdapter<CaptchaType> {
    ProtoAdapter_CaptchaType() {
      // The zero-numbered CAPTCHA_TYPE_UNKNOWN is the constant handed to EnumAdapter along with
      // the proto2 syntax.
      super(CaptchaType.class, Syntax.PROTO_2, CAPTCHA_TYPE_UNKNOWN);
    }

    @Override
    protected CaptchaType fromValue(int value) {
      return CaptchaType.fromValue(value);
    }
  }
}
