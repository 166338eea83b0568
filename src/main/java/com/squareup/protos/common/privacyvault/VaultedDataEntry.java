/*
 * Immutable Wire protobuf message pairing an optional Entity (tag 1) with a map from string keys
 * to Protected values (tag 2). The nested ADAPTER sizes, writes and reads these two fields in tag
 * order and keeps unrecognized tags as unknown-field bytes. It builds the map adapter lazily on
 * first use. Decoding fills a Builder, whose build() passes the entity, the map and the collected
 * unknown fields to the full constructor. redact returns a copy with the entity and every map
 * value redacted and with no unknown fields.
 */
package com.squareup.protos.common.privacyvault;

import com.squareup.protos.privacyvault.model.Entity;
import com.squareup.protos.privacyvault.service.Protected;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class VaultedDataEntry extends Message<VaultedDataEntry, VaultedDataEntry.Builder> {
  public static final ProtoAdapter<VaultedDataEntry> ADAPTER = new ProtoAdapter_VaultedDataEntry();

  private static final long serialVersionUID = 0L;

  /**
   * May be null when tag 1 is absent; equals, hashCode and toString all allow for that.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.privacyvault.model.Entity#ADAPTER"
  )
  public final Entity entity;

  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.protos.privacyvault.service.Protected#ADAPTER"
  )
  public final Map<String, Protected> vaulted_fields;

  public VaultedDataEntry(Entity entity, Map<String, Protected> vaulted_fields) {
    this(entity, vaulted_fields, ByteString.EMPTY);
  }

  public VaultedDataEntry(Entity entity, Map<String, Protected> vaulted_fields,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.entity = entity;
    this.vaulted_fields = Internal.immutableCopyOf("vaulted_fields", vaulted_fields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.entity = entity;
    builder.vaulted_fields = Internal.copyOf(vaulted_fields);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VaultedDataEntry)) return false;
    VaultedDataEntry o = (VaultedDataEntry) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(entity, o.entity)
        && vaulted_fields.equals(o.vaulted_fields);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null entity contributes 0, so the hash is (unknown * 37 + entity) * 37 + map, cached in
      // the inherited field where 0 means not yet computed.
      result = result * 37 + (entity != null ? entity.hashCode() : 0);
      result = result * 37 + vaulted_fields.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (entity != null) builder.append(", entity=").append(entity);
    // Only parts that are present are appended, and the replace turns the leading ", " into the
    // opening, so an entry with no entity and an empty map prints "VaultedDataEntry{}".
    if (!vaulted_fields.isEmpty()) builder.append(", vaulted_fields=").append(vaulted_fields);
    return builder.replace(0, 2, "VaultedDataEntry{").append('}').toString();
  }

  private static final class ProtoAdapter_VaultedDataEntry extends ProtoAdapter<VaultedDataEntry> {
    /**
     * Holds the map adapter, which vaulted_fieldsAdapter creates on first use and reuses after
     * that.
     */
    private ProtoAdapter<Map<String, Protected>> vaulted_fields;

    public ProtoAdapter_VaultedDataEntry() {
      super(FieldEncoding.LENGTH_DELIMITED, VaultedDataEntry.class, "type.googleapis.com/squareup.privacyvault.VaultedDataEntry", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VaultedDataEntry value) {
      return Entity.ADAPTER.encodedSizeWithTag(1, value.entity)
          + vaulted_fieldsAdapter().encodedSizeWithTag(2, value.vaulted_fields)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VaultedDataEntry value) throws IOException {
      Entity.ADAPTER.encodeWithTag(writer, 1, value.entity);
      vaulted_fieldsAdapter().encodeWithTag(writer, 2, value.vaulted_fields);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VaultedDataEntry decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.entity(Entity.ADAPTER.decode(reader)); break;
          // Each tag-2 record is decoded by the map adapter and merged with putAll, so a key that
          // appears again replaces the value read earlier.
          case 2: builder.vaulted_fields.putAll(vaulted_fieldsAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VaultedDataEntry redact(VaultedDataEntry value) {
      Builder builder = value.newBuilder();
      // The entity goes to the adapter only when present, so an entry without one stays without
      // one.
      if (builder.entity != null) builder.entity = Entity.ADAPTER.redact(builder.entity);
      // Every Protected value in the map is redacted; the keys are kept as they are.
      Internal.redactElements(builder.vaulted_fields, Protected.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, Protected>> vaulted_fieldsAdapter() {
      ProtoAdapter<Map<String, Protected>> result = this.vaulted_fields;
      if (result == null) {
        result = this.vaulted_fields = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Protected.ADAPTER);
      }
      return result;
    }
  }

  public static final class Builder extends Message.Builder<VaultedDataEntry, Builder> {
    public Entity entity;

    public Map<String, Protected> vaulted_fields;

    public Builder() {
      vaulted_fields = Internal.newMutableMap();
    }

    public Builder entity(Entity entity) {
      this.entity = entity;
      return this;
    }

    /**
     * Stores the map passed in rather than a fresh one; decode later merges records into whichever
     * map this builder holds.
     */
    public Builder vaulted_fields(Map<String, Protected> vaulted_fields) {
      Internal.checkElementsNotNull(vaulted_fields);
      this.vaulted_fields = vaulted_fields;
      return this;
    }

    @Override
    public VaultedDataEntry build() {
      return new VaultedDataEntry(entity, vaulted_fields, super.buildUnknownFields());
    }
  }
}
