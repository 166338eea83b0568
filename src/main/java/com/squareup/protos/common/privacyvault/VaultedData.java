/*
 * Immutable protobuf message, built on the Wire library, holding a repeated list of
 * VaultedDataEntry values under tag 3. ADAPTER reads and writes the wire form. It keeps tags it
 * does not know as raw unknown-field bytes and writes them back after the entries. Builder
 * collects entries in a mutable list, and build() hands that list and the unknown fields to the
 * constructor; newBuilder goes the other way.
 */
package com.squareup.protos.common.privacyvault;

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

public final class VaultedData extends Message<VaultedData, VaultedData.Builder> {
  public static final ProtoAdapter<VaultedData> ADAPTER = new ProtoAdapter_VaultedData();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.privacyvault.VaultedDataEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VaultedDataEntry> entries;

  public VaultedData(List<VaultedDataEntry> entries) {
    this(entries, ByteString.EMPTY);
  }

  public VaultedData(List<VaultedDataEntry> entries, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.entries = Internal.immutableCopyOf("entries", entries);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.entries = Internal.copyOf(entries);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality, so two messages with equal entries but different unknown
   * bytes are not equal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VaultedData)) return false;
    VaultedData o = (VaultedData) other;
    return unknownFields().equals(o.unknownFields())
        && entries.equals(o.entries);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; it
    // equals unknownFields().hashCode() * 37 + entries.hashCode().
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + entries.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!entries.isEmpty()) builder.append(", entries=").append(entries);
    // Each part is prefixed with ", ", and the replace swaps the first two characters for the
    // opening; with no entries the empty builder becomes "VaultedData{}".
    return builder.replace(0, 2, "VaultedData{").append('}').toString();
  }

  private static final class ProtoAdapter_VaultedData extends ProtoAdapter<VaultedData> {
    public ProtoAdapter_VaultedData() {
      super(FieldEncoding.LENGTH_DELIMITED, VaultedData.class, "type.googleapis.com/squareup.privacyvault.VaultedData", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VaultedData value) {
      return VaultedDataEntry.ADAPTER.asRepeated().encodedSizeWithTag(3, value.entries)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VaultedData value) throws IOException {
      VaultedDataEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.entries);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VaultedData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; each tag-3 record adds one entry, and any
      // other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 3: builder.entries.add(VaultedDataEntry.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VaultedData redact(VaultedData value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted through its own adapter, and unknown fields are dropped from the
      // result.
      Internal.redactElements(builder.entries, VaultedDataEntry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<VaultedData, Builder> {
    public List<VaultedDataEntry> entries;

    public Builder() {
      entries = Internal.newMutableList();
    }

    public Builder entries(List<VaultedDataEntry> entries) {
      // Rejects lists with null elements, then keeps the caller's list itself, so later changes to
      // that list show in the builder until build().
      Internal.checkElementsNotNull(entries);
      this.entries = entries;
      return this;
    }

    @Override
    public VaultedData build() {
      return new VaultedData(entries, super.buildUnknownFields());
    }
  }
}
