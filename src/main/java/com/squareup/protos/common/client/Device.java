/*
 * Models a message that declares no fields, so its whole content is the unknown-field bytes it was
 * built or decoded with. decode hands every tag to the reader as unknown, and encode writes those
 * bytes back unchanged. Equality, hashing and redaction depend on nothing else.
 */
package com.squareup.protos.common.client;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The device a client runs on.
 */
public final class Device extends Message<Device, Device.Builder> {
  public static final ProtoAdapter<Device> ADAPTER = new ProtoAdapter_Device();

  private static final long serialVersionUID = 0L;

  public Device() {
    this(ByteString.EMPTY);
  }

  public Device(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Device)) return false;
    // With no declared fields, equality reduces to comparing the unknown-field bytes; two empty
    // instances are equal.
    return unknownFields().equals(((Device) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 marks the cache in the inherited hashCode field as empty, so a hash of exactly 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer starts empty and nothing is appended, so the result is always Device{}, no matter
    // what unknown bytes the instance holds.
    return builder.replace(0, 2, "Device{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Device, Builder> {
    public Builder() {
    }

    @Override
    public Device build() {
      return new Device(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Device extends ProtoAdapter<Device> {
    public ProtoAdapter_Device() {
      super(FieldEncoding.LENGTH_DELIMITED, Device.class, "type.googleapis.com/squareup.common.client.Device", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Device value) {
      // Equal to the unknown-field byte count, since encode writes those bytes and nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Device value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Device decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must go back to endMessageAndGetUnknownFields below to close this message and
      // collect what readUnknownField stored.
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

    @Override
    public Device redact(Device value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing remains, so the result equals new Device().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
