/*
 * Defines UsOwner as a protocol buffer message that declares no fields, so each instance carries
 * only the unknown-field bytes it was built or decoded with. ADAPTER turns every tag into those
 * bytes and encodes them back as they are. The Builder moves them from newBuilder to build, and
 * equals, hashCode and redact look at nothing else.
 */
package com.squareup.protos.onboarding.owner;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * The owner of a business in the United States.
 */
public final class UsOwner extends Message<UsOwner, UsOwner.Builder> {
  public static final ProtoAdapter<UsOwner> ADAPTER = new ProtoAdapter_UsOwner();

  private static final long serialVersionUID = 0L;

  public UsOwner() {
    this(ByteString.EMPTY);
  }

  public UsOwner(ByteString unknownFields) {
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
    if (!(other instanceof UsOwner)) return false;
    return unknownFields().equals(((UsOwner) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field holds the cached value, with 0 meaning unset, so a hash equal
    // to 0 is computed again on each call.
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
    // The builder starts empty, so replace clamps end index 2 to 0 and only inserts the name,
    // producing "UsOwner{}".
    return builder.replace(0, 2, "UsOwner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UsOwner, Builder> {
    public Builder() {
    }

    @Override
    public UsOwner build() {
      return new UsOwner(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UsOwner extends ProtoAdapter<UsOwner> {
    public ProtoAdapter_UsOwner() {
      super(FieldEncoding.LENGTH_DELIMITED, UsOwner.class, "type.googleapis.com/squareup.onboarding.owner.UsOwner", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UsOwner value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UsOwner value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UsOwner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag falls through to here because none is declared, and readUnknownField keeps
            // it so nothing is lost on a round trip.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UsOwner redact(UsOwner value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Dropping the unknown bytes yields an empty UsOwner, as the message holds no other data.
      return builder.build();
    }
  }
}
