/*
 * Defines a protobuf message, encoded with the Wire runtime, that sorts tender entries into three
 * repeated lists under tags 1, 2 and 3. Each entry is a nested Tender message pairing a TenderType
 * enum with an optional int32 id. Decoding runs from the outer adapter into Tender's adapter once
 * per list record, and from there into TenderType's EnumAdapter, whose fromValue maps wire numbers
 * to constants. Enum numbers not known here are kept as unknown varint fields of that Tender
 * instead of failing, so they survive a decode and re-encode.
 */
package com.squareup.protos.client.devicesettings;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class TenderSettings extends Message<TenderSettings, TenderSettings.Builder> {
  public static final ProtoAdapter<TenderSettings> ADAPTER = new ProtoAdapter_TenderSettings();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderSettings.Tender> primary_tender;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderSettings.Tender> secondary_tender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderSettings.Tender> disabled_tender;

  public TenderSettings(List<TenderSettings.Tender> primary_tender, List<TenderSettings.Tender> secondary_tender, List<TenderSettings.Tender> disabled_tender) {
    this(primary_tender, secondary_tender, disabled_tender, ByteString.EMPTY);
  }

  public TenderSettings(List<TenderSettings.Tender> primary_tender, List<TenderSettings.Tender> secondary_tender, List<TenderSettings.Tender> disabled_tender, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Each list becomes its own immutable copy, so builder lists can still change after build()
    // without affecting the message; a null list is rejected.
    this.primary_tender = Internal.immutableCopyOf("primary_tender", primary_tender);
    this.secondary_tender = Internal.immutableCopyOf("secondary_tender", secondary_tender);
    this.disabled_tender = Internal.immutableCopyOf("disabled_tender", disabled_tender);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies of all three lists, so redact can rewrite them in place without touching this
    // message.
    builder.primary_tender = Internal.copyOf(primary_tender);
    builder.secondary_tender = Internal.copyOf(secondary_tender);
    builder.disabled_tender = Internal.copyOf(disabled_tender);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TenderSettings)) return false;
    TenderSettings o = (TenderSettings) other;
    // Lists compare element by element and in order, so the same tenders in a different order, or
    // placed in a different list, are unequal.
    return unknownFields().equals(o.unknownFields())
        && primary_tender.equals(o.primary_tender)
        && secondary_tender.equals(o.secondary_tender)
        && disabled_tender.equals(o.disabled_tender);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the hashes as ((u*37 + p)*37 + s)*37 + d, where u, p, s and d are the hashes of the
      // unknown bytes and the three lists, so the position of each list in the sum matters.
      result = result * 37 + primary_tender.hashCode();
      result = result * 37 + secondary_tender.hashCode();
      result = result * 37 + disabled_tender.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are skipped; the leading ", " of whichever field prints first is later replaced
    // by the type name.
    if (!primary_tender.isEmpty()) builder.append(", primary_tender=").append(primary_tender);
    if (!secondary_tender.isEmpty()) builder.append(", secondary_tender=").append(secondary_tender);
    if (!disabled_tender.isEmpty()) builder.append(", disabled_tender=").append(disabled_tender);
    return builder.replace(0, 2, "TenderSettings{").append('}').toString();
  }

  /**
   * Wire numbers run from 1 to 11 without gaps; 0, like any number above 11, has no constant.
   */
  public enum TenderType implements WireEnum {
    CARD(1),

    CARD_ON_FILE(2),

    CASH(3),

    GIFT_CARD(4),

    INVOICE(5),

    OTHER(6),

    E_MONEY(7),

    CHECKOUT_LINK(8),

    CHECKOUT_LINK_QR_CODE(9),

    PUSH(10),

    INSTALLMENTS(11);

    /**
     * Tender's codec uses this adapter for its tag-1 field.
     */
    public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

    private final int value;

    TenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TenderType fromValue(int value) {
      // A number outside 1 to 11, such as 0 or 12, gives null, which the EnumAdapter turns into an
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 1: return CARD;
        case 2: return CARD_ON_FILE;
        case 3: return CASH;
        case 4: return GIFT_CARD;
        case 5: return INVOICE;
        case 6: return OTHER;
        case 7: return E_MONEY;
        case 8: return CHECKOUT_LINK;
        case 9: return CHECKOUT_LINK_QR_CODE;
        case 10: return PUSH;
        case 11: return INSTALLMENTS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The number written on the wire, not the ordinal; for example, CASH has ordinal 2 but is
      // written as 3.
      return value;
    }

    private static final class ProtoAdapter_TenderType extends EnumAdapter<TenderType> {
      ProtoAdapter_TenderType() {
        // Lookups go through the switch in fromValue, not through ordinal positions.
        super(TenderType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected TenderType fromValue(int value) {
        return TenderType.fromValue(value);
      }
    }
  }

  public static final class Tender extends Message<Tender, Tender.Builder> {
    public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing here applies it: an unset tender_type stays null and is not encoded, so a reader
     * that needs CARD must fall back to this constant itself.
     */
    public static final TenderSettings.TenderType DEFAULT_TENDER_TYPE = TenderSettings.TenderType.CARD;

    /**
     * Only a constant for callers to use; the field itself stays null when unset.
     */
    public static final Integer DEFAULT_LEGACY_OTHER_TENDER_TYPE_ID = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.devicesettings.TenderSettings$TenderType#ADAPTER"
    )
    public final TenderSettings.TenderType tender_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer legacy_other_tender_type_id;

    public Tender(TenderSettings.TenderType tender_type, Integer legacy_other_tender_type_id) {
      this(tender_type, legacy_other_tender_type_id, ByteString.EMPTY);
    }

    public Tender(TenderSettings.TenderType tender_type, Integer legacy_other_tender_type_id, ByteString unknownFields) {
      // Neither field is checked, so either may be null; null means unset and is left out when
      // encoded.
      super(ADAPTER, unknownFields);
      this.tender_type = tender_type;
      this.legacy_other_tender_type_id = legacy_other_tender_type_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender_type = tender_type;
      builder.legacy_other_tender_type_id = legacy_other_tender_type_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Tender)) return false;
      Tender o = (Tender) other;
      // Null-aware comparison, so an unset type differs from CARD even though CARD is the declared
      // default.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender_type, o.tender_type)
          && Internal.equals(legacy_other_tender_type_id, o.legacy_other_tender_type_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Enum hash codes are identity-based, so this hash can differ between JVM runs and should
        // not be stored.
        result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
        result = result * 37 + (legacy_other_tender_type_id != null ? legacy_other_tender_type_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tender_type != null) builder.append(", tender_type=").append(tender_type);
      if (legacy_other_tender_type_id != null) builder.append(", legacy_other_tender_type_id=").append(legacy_other_tender_type_id);
      // Prints only the fields that are set, for example Tender{tender_type=CASH} when the id is
      // null.
      return builder.replace(0, 2, "Tender{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Tender, Builder> {
      public TenderSettings.TenderType tender_type;

      public Integer legacy_other_tender_type_id;

      public Builder() {
      }

      public Builder tender_type(TenderSettings.TenderType tender_type) {
        this.tender_type = tender_type;
        return this;
      }

      public Builder legacy_other_tender_type_id(Integer legacy_other_tender_type_id) {
        this.legacy_other_tender_type_id = legacy_other_tender_type_id;
        return this;
      }

      @Override
      public Tender build() {
        return new Tender(tender_type, legacy_other_tender_type_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
      public ProtoAdapter_Tender() {
        super(FieldEncoding.LENGTH_DELIMITED, Tender.class, "type.googleapis.com/squareup.client.devicesettings.TenderSettings.Tender", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Tender value) {
        // Null fields add 0 bytes, matching encode, which skips them.
        return TenderSettings.TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.legacy_other_tender_type_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Tender value) throws IOException {
        TenderSettings.TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
        // INT32 writes a negative id as a 10-byte varint, so negative values cost far more space
        // than small positive ones.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.legacy_other_tender_type_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Tender decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // The EnumAdapter reads a varint and maps it through fromValue; an unmapped number
                // throws instead of yielding null.
                builder.tender_type(TenderSettings.TenderType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Keeps an unknown number such as 12 as an unknown varint under tag 1, so
                // tender_type keeps its earlier value (null if none) and re-encoding writes 12
                // back among the unknown bytes.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 overwrites the earlier value, so the last one read wins.
            case 2: builder.legacy_other_tender_type_id(ProtoAdapter.INT32.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Tender redact(Tender value) {
        Builder builder = value.newBuilder();
        // Tender has no redacted fields, so only its unknown bytes are dropped, along with any
        // unknown enum numbers kept there.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<TenderSettings, Builder> {
    public List<TenderSettings.Tender> primary_tender;

    public List<TenderSettings.Tender> secondary_tender;

    public List<TenderSettings.Tender> disabled_tender;

    public Builder() {
      // Starts with three empty mutable lists, so decode can add to them directly.
      primary_tender = Internal.newMutableList();
      secondary_tender = Internal.newMutableList();
      disabled_tender = Internal.newMutableList();
    }

    public Builder primary_tender(List<TenderSettings.Tender> primary_tender) {
      // Throws on a null list or null element, then stores the given list rather than a copy, so
      // edits made to it before build() are seen.
      Internal.checkElementsNotNull(primary_tender);
      this.primary_tender = primary_tender;
      return this;
    }

    public Builder secondary_tender(List<TenderSettings.Tender> secondary_tender) {
      Internal.checkElementsNotNull(secondary_tender);
      this.secondary_tender = secondary_tender;
      return this;
    }

    public Builder disabled_tender(List<TenderSettings.Tender> disabled_tender) {
      Internal.checkElementsNotNull(disabled_tender);
      this.disabled_tender = disabled_tender;
      return this;
    }

    @Override
    public TenderSettings build() {
      // The constructor copies all three lists, so the builder stays usable after this call.
      return new TenderSettings(primary_tender, secondary_tender, disabled_tender, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TenderSettings extends ProtoAdapter<TenderSettings> {
    public ProtoAdapter_TenderSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, TenderSettings.class, "type.googleapis.com/squareup.client.devicesettings.TenderSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TenderSettings value) {
      return TenderSettings.Tender.ADAPTER.asRepeated().encodedSizeWithTag(1, value.primary_tender)
          + TenderSettings.Tender.ADAPTER.asRepeated().encodedSizeWithTag(2, value.secondary_tender)
          + TenderSettings.Tender.ADAPTER.asRepeated().encodedSizeWithTag(3, value.disabled_tender)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderSettings value) throws IOException {
      // Writes every primary entry, then every secondary, then every disabled one, and finally the
      // unknown bytes; each entry is its own length-delimited tag record.
      TenderSettings.Tender.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.primary_tender);
      TenderSettings.Tender.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.secondary_tender);
      TenderSettings.Tender.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.disabled_tender);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each record adds one entry to its list, so records of different tags may be
          // interleaved and each list still keeps its own order.
          case 1: builder.primary_tender.add(TenderSettings.Tender.ADAPTER.decode(reader)); break;
          case 2: builder.secondary_tender.add(TenderSettings.Tender.ADAPTER.decode(reader)); break;
          case 3: builder.disabled_tender.add(TenderSettings.Tender.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Gathers only fields skipped by the default branch; unknown enum numbers stay inside the
      // Tender they belong to.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TenderSettings redact(TenderSettings value) {
      Builder builder = value.newBuilder();
      // Replaces each element in place with Tender's redacted copy, which drops the unknown bytes
      // nested in every entry across all three lists.
      Internal.redactElements(builder.primary_tender, TenderSettings.Tender.ADAPTER);
      Internal.redactElements(builder.secondary_tender, TenderSettings.Tender.ADAPTER);
      Internal.redactElements(builder.disabled_tender, TenderSettings.Tender.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
