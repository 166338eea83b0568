/*
 * Holds the reply to a loyalty account mapping update: a status plus every contact that already
 * holds the requested mapping. Values are built through the nested Builder or decoded by the
 * private adapter, and they cannot be changed once built. The shared ADAPTER encodes each field
 * under its tag, decodes tags back into a Builder, and keeps any tags it does not recognise as
 * unknown fields so that they are written out again. newBuilder and build let a caller copy a
 * message, change it and freeze it again. redact passes both fields through their own adapters'
 * redaction and drops the unknown fields.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.rolodex.Contact;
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

/**
 * conflicting_contacts lists the contacts that already hold the new mapping.
 */
public final class UpdateLoyaltyAccountMappingResponse extends Message<UpdateLoyaltyAccountMappingResponse, UpdateLoyaltyAccountMappingResponse.Builder> {
  /**
   * One adapter instance serves every message of this type: the constructor hands it to the
   * superclass, and encoding, decoding and redaction all go through it.
   */
  public static final ProtoAdapter<UpdateLoyaltyAccountMappingResponse> ADAPTER = new ProtoAdapter_UpdateLoyaltyAccountMappingResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Wire tag 1. It is null when the field was never set or never appeared in the decoded bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Wire tag 2, repeated. Each contact is a separate tagged record on the wire, and list order
   * follows the order in which the records were read.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Contact> conflicting_contacts;

  public UpdateLoyaltyAccountMappingResponse(Status status, List<Contact> conflicting_contacts) {
    this(status, conflicting_contacts, ByteString.EMPTY);
  }

  /**
   * Takes the result of Internal.immutableCopyOf for the list. hashCode and toString call methods
   * on that list without a null check, so this field is assumed never to be null once the message
   * exists.
   */
  public UpdateLoyaltyAccountMappingResponse(Status status, List<Contact> conflicting_contacts,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.conflicting_contacts = Internal.immutableCopyOf("conflicting_contacts", conflicting_contacts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder gets its own mutable list, so adding contacts to it does not change this
    // message.
    builder.conflicting_contacts = Internal.copyOf(conflicting_contacts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateLoyaltyAccountMappingResponse)) return false;
    UpdateLoyaltyAccountMappingResponse o = (UpdateLoyaltyAccountMappingResponse) other;
    // Unknown fields count toward equality. Two replies with the same status and contacts but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && conflicting_contacts.equals(o.conflicting_contacts);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash, and 0 means it has not been computed yet. For example,
    // with a null status the result is (u*37 + 0)*37 + c, where u is the unknown-fields hash and c
    // is the list hash. If a real result happens to be 0, it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + conflicting_contacts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!conflicting_contacts.isEmpty()) builder.append(", conflicting_contacts=").append(conflicting_contacts);
    // Each part starts with ", ", and replace(0, 2, ...) swaps the first of these for the type
    // name. A reply with only a status prints as
    // "UpdateLoyaltyAccountMappingResponse{status=...}". With nothing set, the buffer is empty and
    // the result is "UpdateLoyaltyAccountMappingResponse{}".
    return builder.replace(0, 2, "UpdateLoyaltyAccountMappingResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateLoyaltyAccountMappingResponse, Builder> {
    public Status status;

    public List<Contact> conflicting_contacts;

    public Builder() {
      conflicting_contacts = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder conflicting_contacts(List<Contact> conflicting_contacts) {
      // Only the elements are checked. The builder then keeps the caller's own list, so changes
      // the caller makes to that list before build() show up in the built message.
      Internal.checkElementsNotNull(conflicting_contacts);
      this.conflicting_contacts = conflicting_contacts;
      return this;
    }

    @Override
    public UpdateLoyaltyAccountMappingResponse build() {
      // The constructor copies the list as it stands at this point, together with any unknown
      // fields gathered by decode or by addUnknownFields.
      return new UpdateLoyaltyAccountMappingResponse(status, conflicting_contacts,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateLoyaltyAccountMappingResponse extends ProtoAdapter<UpdateLoyaltyAccountMappingResponse> {
    public ProtoAdapter_UpdateLoyaltyAccountMappingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateLoyaltyAccountMappingResponse.class, "type.googleapis.com/squareup.client.loyalty.UpdateLoyaltyAccountMappingResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateLoyaltyAccountMappingResponse value) {
      // This must equal the number of bytes encode writes, because an enclosing message uses it as
      // this message's length prefix. A null status and an empty list each add nothing.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Contact.ADAPTER.asRepeated().encodedSizeWithTag(2, value.conflicting_contacts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateLoyaltyAccountMappingResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Contact.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.conflicting_contacts);
      // Unknown fields are appended after the known tags, so bytes this code cannot read still
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateLoyaltyAccountMappingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each record replaces the builder's status, so the
          // last one read wins.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Every tag-2 record appends one contact. Three records give a list of three contacts in
          // wire order.
          case 2: builder.conflicting_contacts.add(Contact.ADAPTER.decode(reader)); break;
          default: {
            // Skips an unrecognised tag, and the reader keeps its bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message and collect the
      // unknown fields saved while it was being read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateLoyaltyAccountMappingResponse redact(UpdateLoyaltyAccountMappingResponse value) {
      Builder builder = value.newBuilder();
      // Status is redacted through its own adapter only when present, because the builder allows
      // null.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Replaces each contact in the builder's list with its redacted form, using Contact's
      // adapter.
      Internal.redactElements(builder.conflicting_contacts, Contact.ADAPTER);
      // Unknown fields are dropped because their content cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
