/*
 * Holds a quick-amounts settings message and converts it to and from protobuf wire bytes. It has
 * an enum option, a nullable boolean and a list of CatalogQuickAmount entries. Instances are
 * immutable: changes go through newBuilder(), which copies the fields into a mutable Builder whose
 * build() creates a new instance. The nested adapter writes fields 1 to 3 and then any unknown
 * fields. Its decode fills a Builder tag by tag, so fields it does not recognize survive a decode
 * and re-encode.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class CatalogQuickAmountsSettings extends Message<CatalogQuickAmountsSettings, CatalogQuickAmountsSettings.Builder> {
  /**
   * Shared codec that the base Message uses for serialization; encode, encodedSize and decode must
   * agree on the tag numbers declared on the fields below.
   */
  public static final ProtoAdapter<CatalogQuickAmountsSettings> ADAPTER = new ProtoAdapter_CatalogQuickAmountsSettings();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor never substitutes this default, so an unset option stays null and is left out
   * of the encoded bytes.
   */
  public static final CatalogQuickAmountsSettingsOption DEFAULT_OPTION = CatalogQuickAmountsSettingsOption.QUICK_AMOUNTS_SETTINGS_OPTION_DO_NOT_USE;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_AUTO_AMOUNTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogQuickAmountsSettingsOption#ADAPTER"
  )
  public final CatalogQuickAmountsSettingsOption option;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_auto_amounts;

  /**
   * Repeated message field: each occurrence of tag 3 in the input adds one element, in the order
   * read.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogQuickAmount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogQuickAmount> amounts;

  public CatalogQuickAmountsSettings(CatalogQuickAmountsSettingsOption option, Boolean eligible_for_auto_amounts, List<CatalogQuickAmount> amounts) {
    this(option, eligible_for_auto_amounts, amounts, ByteString.EMPTY);
  }

  public CatalogQuickAmountsSettings(CatalogQuickAmountsSettingsOption option, Boolean eligible_for_auto_amounts, List<CatalogQuickAmount> amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.option = option;
    this.eligible_for_auto_amounts = eligible_for_auto_amounts;
    // Copies the list into an immutable one, so later edits to the caller's or a Builder's list do
    // not reach this instance; a null list is rejected.
    this.amounts = Internal.immutableCopyOf("amounts", amounts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.option = option;
    builder.eligible_for_auto_amounts = eligible_for_auto_amounts;
    // Gives the Builder a mutable copy so that adding to builder.amounts cannot change this
    // immutable message.
    builder.amounts = Internal.copyOf(amounts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogQuickAmountsSettings)) return false;
    CatalogQuickAmountsSettings o = (CatalogQuickAmountsSettings) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unread bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(option, o.option)
        && Internal.equals(eligible_for_auto_amounts, o.eligible_for_auto_amounts)
        && amounts.equals(o.amounts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed; a hash that really is zero is simply
    // recomputed on each call, which gives the same answer because the fields never change.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null fields contribute 0, and each step multiplies the running value by 37, so the order
      // of the fields affects the result.
      result = result * 37 + (option != null ? option.hashCode() : 0);
      result = result * 37 + (eligible_for_auto_amounts != null ? eligible_for_auto_amounts.hashCode() : 0);
      result = result * 37 + amounts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (option != null) builder.append(", option=").append(option);
    if (eligible_for_auto_amounts != null) builder.append(", eligible_for_auto_amounts=").append(eligible_for_auto_amounts);
    if (!amounts.isEmpty()) builder.append(", amounts=").append(amounts);
    // Each present field is appended with a leading comma and space, and replacing the first two
    // characters swaps that separator for the class name. For example, ",
    // option=QUICK_AMOUNTS_SETTINGS_OPTION_DO_NOT_USE" becomes
    // "CatalogQuickAmountsSettings{option=QUICK_AMOUNTS_SETTINGS_OPTION_DO_NOT_USE}". With nothing
    // appended, the prefix is just inserted, giving "CatalogQuickAmountsSettings{}".
    return builder.replace(0, 2, "CatalogQuickAmountsSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogQuickAmountsSettings, Builder> {
    public CatalogQuickAmountsSettingsOption option;

    public Boolean eligible_for_auto_amounts;

    public List<CatalogQuickAmount> amounts;

    public Builder() {
      // Starts with an empty mutable list so that decode can add elements directly through
      // builder.amounts.
      amounts = Internal.newMutableList();
    }

    public Builder option(CatalogQuickAmountsSettingsOption option) {
      this.option = option;
      return this;
    }

    public Builder eligible_for_auto_amounts(Boolean eligible_for_auto_amounts) {
      this.eligible_for_auto_amounts = eligible_for_auto_amounts;
      return this;
    }

    public Builder amounts(List<CatalogQuickAmount> amounts) {
      // Fails on a null element, then keeps the caller's list itself rather than a copy; build()
      // makes the immutable copy.
      Internal.checkElementsNotNull(amounts);
      this.amounts = amounts;
      return this;
    }

    @Override
    public CatalogQuickAmountsSettings build() {
      // Unknown fields gathered through addUnknownField and addUnknownFields are folded into the
      // message here.
      return new CatalogQuickAmountsSettings(option, eligible_for_auto_amounts, amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogQuickAmountsSettings extends ProtoAdapter<CatalogQuickAmountsSettings> {
    public ProtoAdapter_CatalogQuickAmountsSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogQuickAmountsSettings.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogQuickAmountsSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogQuickAmountsSettings value) {
      // Must equal the byte count that encode produces: null fields add nothing, and the repeated
      // field adds one tagged entry per element.
      return CatalogQuickAmountsSettingsOption.ADAPTER.encodedSizeWithTag(1, value.option)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.eligible_for_auto_amounts)
          + CatalogQuickAmount.ADAPTER.asRepeated().encodedSizeWithTag(3, value.amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogQuickAmountsSettings value) throws IOException {
      CatalogQuickAmountsSettingsOption.ADAPTER.encodeWithTag(writer, 1, value.option);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.eligible_for_auto_amounts);
      CatalogQuickAmount.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.amounts);
      // Unknown fields go last, after the known ones, so bytes that decode could not interpret are
      // written back unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogQuickAmountsSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the reader reaches the end of the message that beginMessage opened
      // and recorded in token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number with no constant here, such as 5, makes the adapter throw. That
              // number is then kept as an unknown varint under tag 1 instead of being lost, and
              // option stays null.
              builder.option(CatalogQuickAmountsSettingsOption.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.eligible_for_auto_amounts(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.amounts.add(CatalogQuickAmount.ADAPTER.decode(reader)); break;
          default: {
            // Skips the field's bytes and records them, so endMessageAndGetUnknownFields returns
            // them with the rest.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogQuickAmountsSettings redact(CatalogQuickAmountsSettings value) {
      Builder builder = value.newBuilder();
      // Replaces each amount with its redacted form; option and eligible_for_auto_amounts are kept
      // unchanged, and the next line drops the unknown fields.
      Internal.redactElements(builder.amounts, CatalogQuickAmount.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
