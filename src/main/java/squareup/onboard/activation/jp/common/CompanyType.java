/*
 * Maps the one known company type to its wire number and back, and supplies the adapter that
 * encodes it.
 */
package squareup.onboard.activation.jp.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The legal form of a Japanese business.
 */
public enum CompanyType implements WireEnum {
  BUSINESS(1);

  public static final ProtoAdapter<CompanyType> ADAPTER = new ProtoAdapter_CompanyType();

  private final int value;

  CompanyType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CompanyType fromValue(int value) {
    // Any number but 1 gives null rather than an exception, so callers must handle null.
    switch (value) {
      case 1: return BUSINESS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CompanyType extends EnumAdapter<CompanyType> {
    ProtoAdapter_CompanyType() {
      super(CompanyType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CompanyType fromValue(int value) {
      // Decoding goes through the same switch, so the adapter knows exactly the constants that
      // fromValue knows.
      return CompanyType.fromValue(value);
    }
  }
}
