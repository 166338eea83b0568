/*
 * Lists the catalog features as protobuf enum constants, each carrying the wire number passed to
 * its constructor. The adapter maps numbers back to constants through fromValue.
 */
package shadow.com.squareup.api.sync;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * A catalog feature the client can sync objects of.
 */
public enum CatalogFeature implements WireEnum {
  FRACTIONAL_QUANTITY(1),

  LIMIT_VARIATIONS(2),

  CHECKOUT_V2(3),

  SERVICE_CHARGES(4);

  public static final ProtoAdapter<CatalogFeature> ADAPTER = new ProtoAdapter_CatalogFeature();

  private final int value;

  private CatalogFeature(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number other than 1 through 4, such as 0 or 5, so callers must check for
   * null.
   */
  public static CatalogFeature fromValue(int value) {
    switch (value) {
      case 1: return FRACTIONAL_QUANTITY;
      case 2: return LIMIT_VARIATIONS;
      case 3: return CHECKOUT_V2;
      case 4: return SERVICE_CHARGES;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogFeature extends EnumAdapter<CatalogFeature> {
    ProtoAdapter_CatalogFeature() {
      super(CatalogFeature.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogFeature fromValue(int value) {
      return CatalogFeature.fromValue(value);
    }
  }
}
