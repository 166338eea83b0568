/*
 * Carries one request to record merchant feedback as an immutable protobuf message of six optional
 * fields: a string id, the current unit, free-text feedback, an integer rating, the client
 * installation's identity and a timestamp. Values enter through the constructors or Builder, and
 * ProtoAdapter_CreateMerchantFeedbackRequest moves them to and from the wire. newBuilder together
 * with build lets callers and redact derive changed copies. Tags the decoder does not recognise
 * are kept in unknownFields, written back on encode, and counted in equals and hashCode.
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

import shadow.com.squareup.protos.common.time.DateTime;

public final class CreateMerchantFeedbackRequest extends Message<CreateMerchantFeedbackRequest, CreateMerchantFeedbackRequest.Builder> {
  /**
   * Shared adapter handed to Message by both constructors; it is also what encode, decode and
   * redact run through.
   */
  public static final ProtoAdapter<CreateMerchantFeedbackRequest> ADAPTER = new ProtoAdapter_CreateMerchantFeedbackRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied in this class: an absent field stays null after construction
   * or decoding, so a missing rating is null, not 0.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_FEEDBACK = "";

  public static final Integer DEFAULT_RATING = 0;

  /**
   * The tag in each annotation must equal the tag used for the same field in encodedSize, encode
   * and decode, or values would be read back into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.UnitIdentifier#ADAPTER"
  )
  public final UnitIdentifier current_unit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feedback;

  /**
   * Boxed, so an unset rating (null) is distinct from an explicit 0; it is carried as a protobuf
   * int32, so any int, negatives included, passes through unchecked.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rating;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.agenda.ClientInstallationIdentity#ADAPTER"
  )
  public final ClientInstallationIdentity installation_identity;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime timestamp;

  /**
   * Builds a message with no unknown fields.
   */
  public CreateMerchantFeedbackRequest(String id, UnitIdentifier current_unit, String feedback,
      Integer rating, ClientInstallationIdentity installation_identity, DateTime timestamp) {
    this(id, current_unit, feedback, rating, installation_identity, timestamp, ByteString.EMPTY);
  }

  /**
   * Assigns every argument directly without validation; the unknown bytes are handed to Message
   * along with the adapter.
   */
  public CreateMerchantFeedbackRequest(String id, UnitIdentifier current_unit, String feedback,
      Integer rating, ClientInstallationIdentity installation_identity, DateTime timestamp,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.current_unit = current_unit;
    this.feedback = feedback;
    this.rating = rating;
    this.installation_identity = installation_identity;
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    // Copies all six fields plus the unknown bytes, so an untouched builder rebuilds an equal
    // message.
    Builder builder = new Builder();
    builder.id = id;
    builder.current_unit = current_unit;
    builder.feedback = feedback;
    builder.rating = rating;
    builder.installation_identity = installation_identity;
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateMerchantFeedbackRequest)) return false;
    CreateMerchantFeedbackRequest o = (CreateMerchantFeedbackRequest) other;
    // Unknown bytes are compared first; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(current_unit, o.current_unit)
        && Internal.equals(feedback, o.feedback)
        && Internal.equals(rating, o.rating)
        && Internal.equals(installation_identity, o.installation_identity)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; because 0 marks it as not yet computed, a
    // hash that is truly 0 is simply recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiply by 37 and add the field's hash, or 0 for null; for example, unknown-field hash h
      // and id hash a give 37h + a before current_unit is mixed in.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (current_unit != null ? current_unit.hashCode() : 0);
      result = result * 37 + (feedback != null ? feedback.hashCode() : 0);
      result = result * 37 + (rating != null ? rating.hashCode() : 0);
      result = result * 37 + (installation_identity != null ? installation_identity.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings such as id and feedback go through Internal.sanitize; the nested messages, rating
    // and timestamp print through their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (current_unit != null) builder.append(", current_unit=").append(current_unit);
    if (feedback != null) builder.append(", feedback=").append(Internal.sanitize(feedback));
    if (rating != null) builder.append(", rating=").append(rating);
    if (installation_identity != null) builder.append(", installation_identity=").append(installation_identity);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    // The first ", " is replaced by the class name and brace: feedback "ok" and rating 5 give
    // CreateMerchantFeedbackRequest{feedback=ok, rating=5}, and an empty message gives
    // CreateMerchantFeedbackRequest{}.
    return builder.replace(0, 2, "CreateMerchantFeedbackRequest{").append('}').toString();
  }

  /**
   * Mutable holder with no synchronisation or checks; setters return this so calls can be chained
   * before build().
   */
  public static final class Builder extends Message.Builder<CreateMerchantFeedbackRequest, Builder> {
    public String id;

    public UnitIdentifier current_unit;

    public String feedback;

    public Integer rating;

    public ClientInstallationIdentity installation_identity;

    public DateTime timestamp;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder current_unit(UnitIdentifier current_unit) {
      this.current_unit = current_unit;
      return this;
    }

    public Builder feedback(String feedback) {
      this.feedback = feedback;
      return this;
    }

    public Builder rating(Integer rating) {
      this.rating = rating;
      return this;
    }

    public Builder installation_identity(ClientInstallationIdentity installation_identity) {
      this.installation_identity = installation_identity;
      return this;
    }

    public Builder timestamp(DateTime timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public CreateMerchantFeedbackRequest build() {
      // Passes the builder's gathered unknown bytes so unknown tags survive a decode or a
      // newBuilder round trip.
      return new CreateMerchantFeedbackRequest(id, current_unit, feedback, rating, installation_identity, timestamp, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateMerchantFeedbackRequest extends ProtoAdapter<CreateMerchantFeedbackRequest> {
    ProtoAdapter_CreateMerchantFeedbackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateMerchantFeedbackRequest.class, "type.googleapis.com/squareup.agenda.CreateMerchantFeedbackRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateMerchantFeedbackRequest value) {
      // The sum must match exactly what encode writes; null fields contribute 0 and the unknown
      // bytes add their length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + UnitIdentifier.ADAPTER.encodedSizeWithTag(2, value.current_unit)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.feedback)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.rating)
          + ClientInstallationIdentity.ADAPTER.encodedSizeWithTag(5, value.installation_identity)
          + DateTime.ADAPTER.encodedSizeWithTag(6, value.timestamp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateMerchantFeedbackRequest value) throws IOException {
      // Fields are written in tag order, followed by the stored unknown bytes as they are.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      UnitIdentifier.ADAPTER.encodeWithTag(writer, 2, value.current_unit);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.feedback);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rating);
      ClientInstallationIdentity.ADAPTER.encodeWithTag(writer, 5, value.installation_identity);
      DateTime.ADAPTER.encodeWithTag(writer, 6, value.timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateMerchantFeedbackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; a repeated tag overwrites the earlier value, since
      // each setter just assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.current_unit(UnitIdentifier.ADAPTER.decode(reader)); break;
          case 3: builder.feedback(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.rating(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.installation_identity(ClientInstallationIdentity.ADAPTER.decode(reader)); break;
          case 6: builder.timestamp(DateTime.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is consumed and kept by the reader so it can be returned as unknown
            // fields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must receive the token from beginMessage; it ends this nested message and hands back the
      // unknown fields collected while reading.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateMerchantFeedbackRequest redact(CreateMerchantFeedbackRequest value) {
      // Only the three nested messages are passed to their adapters' redact; id, feedback and
      // rating are copied unchanged, and all unknown fields are discarded.
      Builder builder = value.newBuilder();
      if (builder.current_unit != null) builder.current_unit = UnitIdentifier.ADAPTER.redact(builder.current_unit);
      if (builder.installation_identity != null) builder.installation_identity = ClientInstallationIdentity.ADAPTER.redact(builder.installation_identity);
      if (builder.timestamp != null) builder.timestamp = DateTime.ADAPTER.redact(builder.timestamp);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
