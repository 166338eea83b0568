/*
 * Defines a proto2 message that wraps one repeated field of ObjectId values, so a list of ids
 * becomes a message type of its own. The nested adapter decodes by appending each tag-1 entry to a
 * builder's list and building once the message ends, and encodes the list followed by any unknown
 * fields. newBuilder lets a caller copy a message, change the list and build a new one.
 */
package com.squareup.protos.agenda;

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

import shadow.com.squareup.api.sync.ObjectId;

public final class ObjectIdSet extends Message<ObjectIdSet, ObjectIdSet.Builder> {
  public static final ProtoAdapter<ObjectIdSet> ADAPTER = new ProtoAdapter_ObjectIdSet();

  private static final long serialVersionUID = 0L;

  /**
   * Not changed after construction; an empty list means no ids, and duplicates are kept in the
   * order received.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> object_id;

  public ObjectIdSet(List<ObjectId> object_id) {
    this(object_id, ByteString.EMPTY);
  }

  public ObjectIdSet(List<ObjectId> object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an immutable copy, so the builder's list can keep changing without affecting this
    // message.
    this.object_id = Internal.immutableCopyOf("object_id", object_id);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.object_id = Internal.copyOf(object_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectIdSet)) return false;
    ObjectIdSet o = (ObjectIdSet) other;
    return unknownFields().equals(o.unknownFields())
        && object_id.equals(o.object_id);
  }

  @Override
  public int hashCode() {
    // Cached lazily with 0 as the unset marker; the result combines the two hashes as
    // unknownHash*37 + listHash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + object_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For an empty list the buffer stays empty and the replace yields "ObjectIdSet{}"; otherwise
    // ", object_id=[...]" loses its leading comma and space.
    if (!object_id.isEmpty()) builder.append(", object_id=").append(object_id);
    return builder.replace(0, 2, "ObjectIdSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ObjectIdSet, Builder> {
    public List<ObjectId> object_id;

    public Builder() {
      object_id = Internal.newMutableList();
    }

    public Builder object_id(List<ObjectId> object_id) {
      // Null elements are rejected here; the given list is kept by reference until build.
      Internal.checkElementsNotNull(object_id);
      this.object_id = object_id;
      return this;
    }

    @Override
    public ObjectIdSet build() {
      return new ObjectIdSet(object_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ObjectIdSet extends ProtoAdapter<ObjectIdSet> {
    public ProtoAdapter_ObjectIdSet() {
      super(FieldEncoding.LENGTH_DELIMITED, ObjectIdSet.class, "type.googleapis.com/squareup.agenda.ObjectIdSet", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ObjectIdSet value) {
      return ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(1, value.object_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ObjectIdSet value) throws IOException {
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.object_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ObjectIdSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence adds one ObjectId, so input order and duplicates are preserved.
          case 1: builder.object_id.add(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ObjectIdSet redact(ObjectIdSet value) {
      Builder builder = value.newBuilder();
      // Each ObjectId is redacted by its own adapter and unknown fields are dropped, leaving only
      // the redacted list.
      Internal.redactElements(builder.object_id, ObjectId.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
