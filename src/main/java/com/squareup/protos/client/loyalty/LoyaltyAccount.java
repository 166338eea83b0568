/*
 * Builds and serialises an account message made of a repeated LoyaltyAccountMapping list at tag 1
 * and an optional Contact at tag 2, using the Wire library. A Builder starts with an empty mutable
 * mappings list, build turns its fields into an immutable message, and newBuilder reopens one for
 * editing. The adapter encodes the mappings, then the contact, then the unknown fields. It decodes
 * by appending each tag-1 record to the Builder's list, and redacts each mapping and the contact
 * through their own adapters.
 */
package com.squareup.protos.client.loyalty;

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
 * A buyer's loyalty account: the phone numbers (or other ids) mapped to it and its contact.
 */
public final class LoyaltyAccount extends Message<LoyaltyAccount, LoyaltyAccount.Builder> {
  public static final ProtoAdapter<LoyaltyAccount> ADAPTER = new ProtoAdapter_LoyaltyAccount();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LoyaltyAccountMapping> mappings;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  public final Contact contact;

  public LoyaltyAccount(List<LoyaltyAccountMapping> mappings, Contact contact) {
    this(mappings, contact, ByteString.EMPTY);
  }

  public LoyaltyAccount(List<LoyaltyAccountMapping> mappings, Contact contact,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf throws for a null list, so a built account always has a mappings
    // list, possibly empty. equals, hashCode and toString rely on that.
    this.mappings = Internal.immutableCopyOf("mappings", mappings);
    this.contact = contact;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.mappings = Internal.copyOf(mappings);
    builder.contact = contact;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyAccount)) return false;
    LoyaltyAccount o = (LoyaltyAccount) other;
    return unknownFields().equals(o.unknownFields())
        && mappings.equals(o.mappings)
        && Internal.equals(contact, o.contact);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u, list hash m and a null contact, the cached value is
      // (u*37+m)*37; a present contact adds its own hash at the last step.
      result = result * 37 + mappings.hashCode();
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty mappings list is left out, so an account with only a contact prints as
    // LoyaltyAccount{contact=...}.
    if (!mappings.isEmpty()) builder.append(", mappings=").append(mappings);
    if (contact != null) builder.append(", contact=").append(contact);
    return builder.replace(0, 2, "LoyaltyAccount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyAccount, Builder> {
    public List<LoyaltyAccountMapping> mappings;

    public Contact contact;

    public Builder() {
      // decode appends to this list directly, so it must start out mutable and non-null.
      mappings = Internal.newMutableList();
    }

    public Builder mappings(List<LoyaltyAccountMapping> mappings) {
      // Throws on a null list or a null element, then keeps the caller's list object itself rather
      // than filling the existing one.
      Internal.checkElementsNotNull(mappings);
      this.mappings = mappings;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    @Override
    public LoyaltyAccount build() {
      return new LoyaltyAccount(mappings, contact, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyAccount extends ProtoAdapter<LoyaltyAccount> {
    public ProtoAdapter_LoyaltyAccount() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccount.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyAccount", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyAccount value) {
      // asRepeated gives each mapping its own tag-1 prefix and length, and an empty list adds 0.
      // Keep this in step with encode.
      return LoyaltyAccountMapping.ADAPTER.asRepeated().encodedSizeWithTag(1, value.mappings)
          + Contact.ADAPTER.encodedSizeWithTag(2, value.contact)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyAccount value) throws IOException {
      LoyaltyAccountMapping.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.mappings);
      Contact.ADAPTER.encodeWithTag(writer, 2, value.contact);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyAccount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Mappings keep the order in which their tag-1 records arrive. A second tag 2 replaces
          // the first contact instead of merging with it.
          case 1: builder.mappings.add(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          case 2: builder.contact(Contact.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyAccount redact(LoyaltyAccount value) {
      Builder builder = value.newBuilder();
      // Each mapping is redacted in place in the builder's list, and a present contact goes
      // through Contact's adapter before unknown fields are cleared.
      Internal.redactElements(builder.mappings, LoyaltyAccountMapping.ADAPTER);
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
