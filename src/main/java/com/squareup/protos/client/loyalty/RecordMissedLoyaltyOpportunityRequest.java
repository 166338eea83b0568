/*
 * Models a proto2 message that pairs a server payment token and a bill server token with a nested
 * record holding a no-stars reason, an event time and creator details. Both message types are
 * immutable: newBuilder() copies every field and the retained unknown bytes into a mutable
 * Builder, and build() makes a fresh instance. Each static ADAPTER writes fields in tag order and
 * then the unknown bytes. Decoding loops over tags into a Builder, and redaction rebuilds through
 * newBuilder(). The outer adapter hands tag 3 to MissedLoyaltyOpportunity.ADAPTER for sizing,
 * encoding, decoding and redaction.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.bills.Tender;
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
 * Tells the server that a payment earned no points, and why.
 */
public final class RecordMissedLoyaltyOpportunityRequest extends Message<RecordMissedLoyaltyOpportunityRequest, RecordMissedLoyaltyOpportunityRequest.Builder> {
  /**
   * Passed to Message in the constructor, so every instance serializes through
   * ProtoAdapter_RecordMissedLoyaltyOpportunityRequest.
   */
  public static final ProtoAdapter<RecordMissedLoyaltyOpportunityRequest> ADAPTER = new ProtoAdapter_RecordMissedLoyaltyOpportunityRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither constructor nor Builder applies this value, so a token that was never set stays null.
   */
  public static final String DEFAULT_SERVER_PAYMENT_TOKEN = "";

  public static final String DEFAULT_BILL_SERVER_TOKEN = "";

  /**
   * Tag numbers are each field's identity on the wire and must match the numbers used in
   * encodedSize, encode and decode below. Renaming a field is harmless, but changing a tag makes
   * already-encoded bytes decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_payment_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_server_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest$MissedLoyaltyOpportunity#ADAPTER"
  )
  public final RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity;

  public RecordMissedLoyaltyOpportunityRequest(String server_payment_token,
      String bill_server_token,
      RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity) {
    // Starts with no unknown bytes; Builder.build() and decode use the four-argument form to carry
    // bytes from unrecognized tags.
    this(server_payment_token, bill_server_token, missed_loyalty_opportunity, ByteString.EMPTY);
  }

  public RecordMissedLoyaltyOpportunityRequest(String server_payment_token,
      String bill_server_token,
      RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_payment_token = server_payment_token;
    this.bill_server_token = bill_server_token;
    this.missed_loyalty_opportunity = missed_loyalty_opportunity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_payment_token = server_payment_token;
    builder.bill_server_token = bill_server_token;
    builder.missed_loyalty_opportunity = missed_loyalty_opportunity;
    // The unknown bytes are copied too, so a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecordMissedLoyaltyOpportunityRequest)) return false;
    RecordMissedLoyaltyOpportunityRequest o = (RecordMissedLoyaltyOpportunityRequest) other;
    // Unknown bytes take part in equality: two requests with the same three fields but different
    // unrecognized tags compare unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(server_payment_token, o.server_payment_token)
        && Internal.equals(bill_server_token, o.bill_server_token)
        && Internal.equals(missed_loyalty_opportunity, o.missed_loyalty_opportunity);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, where 0 means not yet computed. The value
    // is ((U*37 + h1)*37 + h2)*37 + h3, with U the unknown-bytes hash and 0 for each null field. A
    // result that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_payment_token != null ? server_payment_token.hashCode() : 0);
      result = result * 37 + (bill_server_token != null ? bill_server_token.hashCode() : 0);
      result = result * 37 + (missed_loyalty_opportunity != null ? missed_loyalty_opportunity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through Internal.sanitize before printing, while the nested message supplies
    // its own toString.
    if (server_payment_token != null) builder.append(", server_payment_token=").append(Internal.sanitize(server_payment_token));
    if (bill_server_token != null) builder.append(", bill_server_token=").append(Internal.sanitize(bill_server_token));
    if (missed_loyalty_opportunity != null) builder.append(", missed_loyalty_opportunity=").append(missed_loyalty_opportunity);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first separator for
    // the name and brace. With every field null the builder is empty, replace clamps its end to 0,
    // and the result is RecordMissedLoyaltyOpportunityRequest{}.
    return builder.replace(0, 2, "RecordMissedLoyaltyOpportunityRequest{").append('}').toString();
  }

  /**
   * Carried under tag 3 of the enclosing request, whose adapter calls this type's ADAPTER for
   * size, encode, decode and redact.
   */
  public static final class MissedLoyaltyOpportunity extends Message<MissedLoyaltyOpportunity, MissedLoyaltyOpportunity.Builder> {
    public static final ProtoAdapter<MissedLoyaltyOpportunity> ADAPTER = new ProtoAdapter_MissedLoyaltyOpportunity();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails$ReasonForNoStars#ADAPTER"
    )
    public final Tender.LoyaltyDetails.ReasonForNoStars reason;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date event_time;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
    )
    public final CreatorDetails creator_details;

    public MissedLoyaltyOpportunity(Tender.LoyaltyDetails.ReasonForNoStars reason,
        ISO8601Date event_time, CreatorDetails creator_details) {
      this(reason, event_time, creator_details, ByteString.EMPTY);
    }

    public MissedLoyaltyOpportunity(Tender.LoyaltyDetails.ReasonForNoStars reason,
        ISO8601Date event_time, CreatorDetails creator_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.reason = reason;
      this.event_time = event_time;
      this.creator_details = creator_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.reason = reason;
      builder.event_time = event_time;
      builder.creator_details = creator_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MissedLoyaltyOpportunity)) return false;
      MissedLoyaltyOpportunity o = (MissedLoyaltyOpportunity) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(reason, o.reason)
          && Internal.equals(event_time, o.event_time)
          && Internal.equals(creator_details, o.creator_details);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        result = result * 37 + (event_time != null ? event_time.hashCode() : 0);
        result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (reason != null) builder.append(", reason=").append(reason);
      if (event_time != null) builder.append(", event_time=").append(event_time);
      if (creator_details != null) builder.append(", creator_details=").append(creator_details);
      return builder.replace(0, 2, "MissedLoyaltyOpportunity{").append('}').toString();
    }

    /**
     * No field is checked, so any of the three may be left null when build() is called.
     */
    public static final class Builder extends Message.Builder<MissedLoyaltyOpportunity, Builder> {
      public Tender.LoyaltyDetails.ReasonForNoStars reason;

      public ISO8601Date event_time;

      public CreatorDetails creator_details;

      public Builder() {
      }

      public Builder reason(Tender.LoyaltyDetails.ReasonForNoStars reason) {
        this.reason = reason;
        return this;
      }

      public Builder event_time(ISO8601Date event_time) {
        this.event_time = event_time;
        return this;
      }

      public Builder creator_details(CreatorDetails creator_details) {
        this.creator_details = creator_details;
        return this;
      }

      @Override
      public MissedLoyaltyOpportunity build() {
        return new MissedLoyaltyOpportunity(reason, event_time, creator_details,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MissedLoyaltyOpportunity extends ProtoAdapter<MissedLoyaltyOpportunity> {
      public ProtoAdapter_MissedLoyaltyOpportunity() {
        // LENGTH_DELIMITED is how the message is framed when it is embedded as a field, as under
        // tag 3 of the request.
        super(FieldEncoding.LENGTH_DELIMITED, MissedLoyaltyOpportunity.class, "type.googleapis.com/squareup.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(MissedLoyaltyOpportunity value) {
        // Must equal what encode writes. Each encodedSizeWithTag returns 0 for a null field,
        // mirroring encodeWithTag writing nothing for it. Unknown bytes count at their raw size
        // because encode appends them verbatim.
        return Tender.LoyaltyDetails.ReasonForNoStars.ADAPTER.encodedSizeWithTag(1, value.reason)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.event_time)
            + CreatorDetails.ADAPTER.encodedSizeWithTag(3, value.creator_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MissedLoyaltyOpportunity value) throws IOException {
        Tender.LoyaltyDetails.ReasonForNoStars.ADAPTER.encodeWithTag(writer, 1, value.reason);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.event_time);
        CreatorDetails.ADAPTER.encodeWithTag(writer, 3, value.creator_details);
        // Unknown bytes always come after the known tags; decode accepts tags in any order, so
        // this affects only the byte layout.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MissedLoyaltyOpportunity decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up, which ends the loop. A
        // repeated tag simply overwrites the earlier value through the builder setter.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.reason(Tender.LoyaltyDetails.ReasonForNoStars.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A reason number with no matching enum constant is kept as an unknown varint
                // under tag 1 rather than failing decode. Re-encoding then writes the same number
                // back, while reason itself stays null.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.event_time(ISO8601Date.ADAPTER.decode(reader)); break;
            case 3: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
            default: {
              // Skips the value while the reader keeps its bytes, which
              // endMessageAndGetUnknownFields hands back after the loop.
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop, with the token from beginMessage, so that this end matches its
        // own begin when messages are nested.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MissedLoyaltyOpportunity redact(MissedLoyaltyOpportunity value) {
        Builder builder = value.newBuilder();
        // reason is kept as is, and only the nested messages go through their own redact. A null
        // one stays null instead of being passed to its adapter.
        if (builder.event_time != null) builder.event_time = ISO8601Date.ADAPTER.redact(builder.event_time);
        if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
        // Unknown bytes are dropped from the redacted copy, so it may encode shorter than the
        // original.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<RecordMissedLoyaltyOpportunityRequest, Builder> {
    public String server_payment_token;

    public String bill_server_token;

    public RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity;

    public Builder() {
    }

    public Builder server_payment_token(String server_payment_token) {
      this.server_payment_token = server_payment_token;
      return this;
    }

    public Builder bill_server_token(String bill_server_token) {
      this.bill_server_token = bill_server_token;
      return this;
    }

    public Builder missed_loyalty_opportunity(RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity) {
      this.missed_loyalty_opportunity = missed_loyalty_opportunity;
      return this;
    }

    @Override
    public RecordMissedLoyaltyOpportunityRequest build() {
      return new RecordMissedLoyaltyOpportunityRequest(server_payment_token, bill_server_token,
          missed_loyalty_opportunity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecordMissedLoyaltyOpportunityRequest extends ProtoAdapter<RecordMissedLoyaltyOpportunityRequest> {
    public ProtoAdapter_RecordMissedLoyaltyOpportunityRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RecordMissedLoyaltyOpportunityRequest.class, "type.googleapis.com/squareup.client.loyalty.RecordMissedLoyaltyOpportunityRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecordMissedLoyaltyOpportunityRequest value) {
      // The tag-3 term covers the nested message's tag, length prefix and body, and it is 0 when
      // the nested message is null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_payment_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bill_server_token)
          + RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.encodedSizeWithTag(3, value.missed_loyalty_opportunity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecordMissedLoyaltyOpportunityRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_payment_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bill_server_token);
      RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.encodeWithTag(writer, 3, value.missed_loyalty_opportunity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecordMissedLoyaltyOpportunityRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_payment_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
          // The nested message keeps its own unknown bytes, separate from the ones this message
          // collects.
          case 3: builder.missed_loyalty_opportunity(RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecordMissedLoyaltyOpportunityRequest redact(RecordMissedLoyaltyOpportunityRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested message is redacted; the two token strings pass through unchanged.
      if (builder.missed_loyalty_opportunity != null) builder.missed_loyalty_opportunity = RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.redact(builder.missed_loyalty_opportunity);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
