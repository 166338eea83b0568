/*
 * Represents an immutable proto2 request with five optional fields, three strings plus a nested
 * IdPair and a nested DateTime, along with unknown fields. Callers either fill a Builder and call
 * build(), or start from newBuilder() on an existing message; both paths keep the unknown bytes.
 * The adapter writes fields in tag order 1 to 5 followed by the unknown bytes, and decodes by
 * sending each tag to a builder setter. It redacts by delegating to the nested messages' adapters
 * and leaves the strings unchanged. equals and hashCode include all five fields and the unknown
 * bytes, while toString shows only the fields that are set.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.IdPair;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import shadow.com.squareup.protos.common.time.DateTime;

import java.io.IOException;

import okio.ByteString;

public final class RegisterEGiftCardRequest extends Message<RegisterEGiftCardRequest, RegisterEGiftCardRequest.Builder> {
  public static final ProtoAdapter<RegisterEGiftCardRequest> ADAPTER = new ProtoAdapter_RegisterEGiftCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The three string defaults are empty, but the constructor never applies them. Unset strings
   * remain null and are skipped when encoding.
   */
  public static final String DEFAULT_CLIENT_REQUEST_UUID = "";

  public static final String DEFAULT_EGIFT_THEME_TOKEN = "";

  public static final String DEFAULT_RECIPIENT_EMAIL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  /**
   * Tag 2, a nested IdPair encoded through its own adapter; null when absent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  /**
   * Tag 3, a nested DateTime encoded through its own adapter; null when absent.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime delivery_date;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String egift_theme_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recipient_email;

  /**
   * Builds with no unknown fields. Arguments are stored as given, nulls included.
   */
  public RegisterEGiftCardRequest(String client_request_uuid, IdPair itemization_id_pair,
      DateTime delivery_date, String egift_theme_token, String recipient_email) {
    this(client_request_uuid, itemization_id_pair, delivery_date, egift_theme_token, recipient_email,
        ByteString.EMPTY);
  }

  public RegisterEGiftCardRequest(String client_request_uuid, IdPair itemization_id_pair,
      DateTime delivery_date, String egift_theme_token, String recipient_email,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_request_uuid = client_request_uuid;
    this.itemization_id_pair = itemization_id_pair;
    this.delivery_date = delivery_date;
    this.egift_theme_token = egift_theme_token;
    this.recipient_email = recipient_email;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_request_uuid = client_request_uuid;
    // Nested values are handed over by reference. The builder may replace them, as redact does,
    // but does not edit them.
    builder.itemization_id_pair = itemization_id_pair;
    builder.delivery_date = delivery_date;
    builder.egift_theme_token = egift_theme_token;
    builder.recipient_email = recipient_email;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterEGiftCardRequest)) return false;
    RegisterEGiftCardRequest o = (RegisterEGiftCardRequest) other;
    // Every field and the unknown bytes must match. Internal.equals treats null on both sides as
    // equal and otherwise delegates to equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_request_uuid, o.client_request_uuid)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(delivery_date, o.delivery_date)
        && Internal.equals(egift_theme_token, o.egift_theme_token)
        && Internal.equals(recipient_email, o.recipient_email);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field. With unknown hash u and all fields null, the five
    // multiply-and-add steps give u*37^5, with ordinary int wraparound on overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (delivery_date != null ? delivery_date.hashCode() : 0);
      result = result * 37 + (egift_theme_token != null ? egift_theme_token.hashCode() : 0);
      result = result * 37 + (recipient_email != null ? recipient_email.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings go through sanitize; IdPair and DateTime are appended using their own toString.
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(Internal.sanitize(client_request_uuid));
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    if (delivery_date != null) builder.append(", delivery_date=").append(delivery_date);
    if (egift_theme_token != null) builder.append(", egift_theme_token=").append(Internal.sanitize(egift_theme_token));
    if (recipient_email != null) builder.append(", recipient_email=").append(Internal.sanitize(recipient_email));
    // The first ', ' becomes the type name and brace. For example, a message with only
    // recipient_email set prints as RegisterEGiftCardRequest{recipient_email=...}.
    return builder.replace(0, 2, "RegisterEGiftCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterEGiftCardRequest, Builder> {
    public String client_request_uuid;

    public IdPair itemization_id_pair;

    public DateTime delivery_date;

    public String egift_theme_token;

    public String recipient_email;

    public Builder() {
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder delivery_date(DateTime delivery_date) {
      this.delivery_date = delivery_date;
      return this;
    }

    public Builder egift_theme_token(String egift_theme_token) {
      this.egift_theme_token = egift_theme_token;
      return this;
    }

    public Builder recipient_email(String recipient_email) {
      this.recipient_email = recipient_email;
      return this;
    }

    @Override
    public RegisterEGiftCardRequest build() {
      // Unknown bytes gathered on the builder, whether through newBuilder or decode, go to the
      // constructor along with the five fields.
      return new RegisterEGiftCardRequest(client_request_uuid, itemization_id_pair, delivery_date,
          egift_theme_token, recipient_email, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterEGiftCardRequest extends ProtoAdapter<RegisterEGiftCardRequest> {
    public ProtoAdapter_RegisterEGiftCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterEGiftCardRequest.class, "type.googleapis.com/squareup.client.giftcards.RegisterEGiftCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RegisterEGiftCardRequest value) {
      // Each null field adds 0. Nested messages add their tag plus their length-prefixed size, so
      // the total equals what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_request_uuid)
          + IdPair.ADAPTER.encodedSizeWithTag(2, value.itemization_id_pair)
          + DateTime.ADAPTER.encodedSizeWithTag(3, value.delivery_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.egift_theme_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.recipient_email)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterEGiftCardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_request_uuid);
      // Nested messages are written with a tag and a length prefix by their adapters; a null one
      // writes nothing.
      IdPair.ADAPTER.encodeWithTag(writer, 2, value.itemization_id_pair);
      DateTime.ADAPTER.encodeWithTag(writer, 3, value.delivery_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.egift_theme_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.recipient_email);
      // Unknown bytes go last, so tags this class does not know survive a decode-encode round
      // trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterEGiftCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value. This includes the nested messages in cases 2
          // and 3, which are replaced rather than merged.
          case 1: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 3: builder.delivery_date(DateTime.ADAPTER.decode(reader)); break;
          case 4: builder.egift_theme_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept rather than rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RegisterEGiftCardRequest redact(RegisterEGiftCardRequest value) {
      Builder builder = value.newBuilder();
      // Redaction is delegated to the nested adapters and guarded against null. What gets removed
      // is decided by those adapters.
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      if (builder.delivery_date != null) builder.delivery_date = DateTime.ADAPTER.redact(builder.delivery_date);
      // Strings are left as they are; the unknown bytes are always dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
