/*
 * An immutable protocol-buffer message holding one optional boolean, is_owner, at field tag 1,
 * plus any unrecognized fields read from the wire. Instances come from the constructors or the
 * nested Builder, and newBuilder copies both the field and the unknown fields back into a fresh
 * builder. The private adapter writes the field and then the raw unknown bytes. When decoding, it
 * keeps tags it does not recognize, so they survive re-encoding.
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

import okio.ByteString;

public final class ShowPaywallRequest extends Message<ShowPaywallRequest, ShowPaywallRequest.Builder> {
  public static final ProtoAdapter<ShowPaywallRequest> ADAPTER = new ProtoAdapter_ShowPaywallRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied automatically: a message built without is_owner keeps null.
   */
  public static final Boolean DEFAULT_IS_OWNER = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_owner;

  public ShowPaywallRequest(Boolean is_owner) {
    // Messages created in code start with no unknown fields.
    this(is_owner, ByteString.EMPTY);
  }

  public ShowPaywallRequest(Boolean is_owner, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_owner = is_owner;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_owner = is_owner;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShowPaywallRequest)) return false;
    ShowPaywallRequest o = (ShowPaywallRequest) other;
    // Unknown fields count toward equality, so two messages with the same is_owner differ if only
    // one carried unrecognized fields; is_owner itself is compared null-safely.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_owner, o.is_owner);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field with 0 meaning not yet computed, so a hash that
    // really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_owner != null ? is_owner.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_owner != null) builder.append(", is_owner=").append(is_owner);
    // Each field appends a leading ", "; replacing the first two characters swaps it for the
    // prefix, e.g. ", is_owner=true" becomes "ShowPaywallRequest{is_owner=true}", and an empty
    // builder yields "ShowPaywallRequest{}".
    return builder.replace(0, 2, "ShowPaywallRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShowPaywallRequest, Builder> {
    public Boolean is_owner;

    public Builder() {
    }

    public Builder is_owner(Boolean is_owner) {
      this.is_owner = is_owner;
      return this;
    }

    @Override
    public ShowPaywallRequest build() {
      return new ShowPaywallRequest(is_owner, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShowPaywallRequest extends ProtoAdapter<ShowPaywallRequest> {
    public ProtoAdapter_ShowPaywallRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ShowPaywallRequest.class, "type.googleapis.com/squareup.agenda.ShowPaywallRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ShowPaywallRequest value) {
      // A null is_owner adds no bytes here and is skipped by encode, so an unset field never
      // appears on the wire.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_owner)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShowPaywallRequest value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_owner);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShowPaywallRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are exhausted.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.is_owner(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and returned at
            // endMessageAndGetUnknownFields, which needs the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ShowPaywallRequest redact(ShowPaywallRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; is_owner is kept because it is not marked for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
