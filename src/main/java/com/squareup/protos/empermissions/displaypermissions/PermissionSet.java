/*
 * A proto2 message with no declared fields, written against Wire's Java API. Its only state is the
 * unknown bytes captured on decode. ProtoAdapter_PermissionSet sizes and writes those bytes,
 * decodes by reading every tag as unknown between beginMessage and endMessageAndGetUnknownFields,
 * and redacts by clearing them. The Builder turns the gathered bytes back into a message.
 */
package com.squareup.protos.empermissions.displaypermissions;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class PermissionSet extends Message<PermissionSet, PermissionSet.Builder> {
  public static final ProtoAdapter<PermissionSet> ADAPTER = new ProtoAdapter_PermissionSet();

  private static final long serialVersionUID = 0L;

  public PermissionSet() {
    this(ByteString.EMPTY);
  }

  public PermissionSet(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * The Builder gets the unknown bytes, which are the only thing to carry over.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PermissionSet)) return false;
    PermissionSet o = (PermissionSet) other;
    return unknownFields().equals(o.unknownFields());
  }

  /**
   * Caches the unknown bytes' hash in the inherited field, where 0 marks it as not yet computed,
   * so a real hash of 0 is recomputed on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Nothing is appended before the replace, so the builder is empty and replace(0, 2, ...) just
   * inserts the prefix. The result is always PermissionSet{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "PermissionSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PermissionSet, Builder> {
    public Builder() {
    }

    @Override
    public PermissionSet build() {
      return new PermissionSet(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PermissionSet extends ProtoAdapter<PermissionSet> {
    public ProtoAdapter_PermissionSet() {
      super(FieldEncoding.LENGTH_DELIMITED, PermissionSet.class, "type.googleapis.com/squareup.empermissions.displaypermissions.PermissionSet", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PermissionSet value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PermissionSet value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage returns a token that endMessageAndGetUnknownFields needs in order to close this
     * message and return the bytes buffered by readUnknownField. nextTag returns -1 at the
     * message's end, which stops the loop.
     */
    @Override
    public PermissionSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Rebuilds the message from a builder whose unknown bytes were cleared, which yields an empty
     * PermissionSet.
     */
    @Override
    public PermissionSet redact(PermissionSet value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
