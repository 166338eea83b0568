/*
 * Defines an immutable protocol-buffer message that carries an idempotence key, a free-form
 * feedback text and an enum source, together with its Builder and a wire adapter. Callers either
 * fill a Builder and call build(), or decode bytes through ADAPTER, which reads each tag into a
 * fresh Builder and then builds. newBuilder copies a message back into a Builder so it can be
 * edited. Tag numbers 1 to 3 appear in the field annotations, encodedSize, encode and decode, so
 * they must change together. Unrecognized tags and unrecognized enum numbers are kept as unknown
 * fields and written back on encode, so a decode/encode round trip preserves them.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ProvideFeedbackRequest extends Message<ProvideFeedbackRequest, ProvideFeedbackRequest.Builder> {
  /**
   * Every constructor passes this to the Message superclass, so serializing any instance goes
   * through ProtoAdapter_ProvideFeedbackRequest.
   */
  public static final ProtoAdapter<ProvideFeedbackRequest> ADAPTER = new ProtoAdapter_ProvideFeedbackRequest();

  private static final long serialVersionUID = 0L;

  public static final FeedbackSource DEFAULT_FEEDBACK_SOURCE = FeedbackSource.DO_NOT_USE;

  public static final String DEFAULT_IDEMPOTENCE_KEY = "";

  public static final String DEFAULT_FEEDBACK_TEXT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feedback_text;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bizbank.ProvideFeedbackRequest$FeedbackSource#ADAPTER"
  )
  public final FeedbackSource feedback_source;

  /**
   * Convenience form that records no unknown fields, using ByteString.EMPTY.
   */
  public ProvideFeedbackRequest(String idempotence_key, String feedback_text,
      FeedbackSource feedback_source) {
    this(idempotence_key, feedback_text, feedback_source, ByteString.EMPTY);
  }

  public ProvideFeedbackRequest(String idempotence_key, String feedback_text,
      FeedbackSource feedback_source, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_key = idempotence_key;
    this.feedback_text = feedback_text;
    this.feedback_source = feedback_source;
  }

  @Override
  public Builder newBuilder() {
    // Copies all three fields and the preserved unknown bytes, so calling build() on the untouched
    // builder yields a message equal to this one.
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.feedback_text = feedback_text;
    builder.feedback_source = feedback_source;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProvideFeedbackRequest)) return false;
    ProvideFeedbackRequest o = (ProvideFeedbackRequest) other;
    // Unknown fields take part in equality, so two messages with the same three fields but
    // different preserved unknown tags compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(feedback_text, o.feedback_text)
        && Internal.equals(feedback_source, o.feedback_source);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call. Fields are folded in the same
    // order as equals, using multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (feedback_text != null ? feedback_text.hashCode() : 0);
      result = result * 37 + (feedback_source != null ? feedback_source.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name. For example, only feedback_text "hi" gives
    // "ProvideFeedbackRequest{feedback_text=hi}". With every field null, the empty buffer becomes
    // "ProvideFeedbackRequest{}".
    StringBuilder builder = new StringBuilder();
    if (idempotence_key != null) builder.append(", idempotence_key=").append(Internal.sanitize(idempotence_key));
    if (feedback_text != null) builder.append(", feedback_text=").append(Internal.sanitize(feedback_text));
    if (feedback_source != null) builder.append(", feedback_source=").append(feedback_source);
    return builder.replace(0, 2, "ProvideFeedbackRequest{").append('}').toString();
  }

  /**
   * The constructor arguments 0 to 2 are the numbers written on the wire; fromValue must map the
   * same numbers back.
   */
  public enum FeedbackSource implements WireEnum {
    DO_NOT_USE(0),

    CARD_DEACTIVATION(1),

    BALANCE_DEACTIVATION(2);

    public static final ProtoAdapter<FeedbackSource> ADAPTER = new ProtoAdapter_FeedbackSource();

    private final int value;

    FeedbackSource(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static FeedbackSource fromValue(int value) {
      // Any number outside 0 to 2, such as 5, yields null. EnumAdapter turns that null into
      // EnumConstantNotFoundException, which decode catches.
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return CARD_DEACTIVATION;
        case 2: return BALANCE_DEACTIVATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_FeedbackSource extends EnumAdapter<FeedbackSource> {
      ProtoAdapter_FeedbackSource() {
        // DO_NOT_USE is handed to EnumAdapter as the identity constant for proto2 syntax.
        super(FeedbackSource.class, Syntax.PROTO_2, DO_NOT_USE);
      }

      @Override
      protected FeedbackSource fromValue(int value) {
        return FeedbackSource.fromValue(value);
      }
    }
  }

  /**
   * Fields are public and mutable, and each setter returns this for chaining. build() passes the
   * fields through unchanged, so any field never set stays null in the message.
   */
  public static final class Builder extends Message.Builder<ProvideFeedbackRequest, Builder> {
    public String idempotence_key;

    public String feedback_text;

    public FeedbackSource feedback_source;

    public Builder() {
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder feedback_text(String feedback_text) {
      this.feedback_text = feedback_text;
      return this;
    }

    public Builder feedback_source(FeedbackSource feedback_source) {
      this.feedback_source = feedback_source;
      return this;
    }

    @Override
    public ProvideFeedbackRequest build() {
      return new ProvideFeedbackRequest(idempotence_key, feedback_text, feedback_source, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProvideFeedbackRequest extends ProtoAdapter<ProvideFeedbackRequest> {
    public ProtoAdapter_ProvideFeedbackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ProvideFeedbackRequest.class, "type.googleapis.com/squareup.client.bizbank.ProvideFeedbackRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProvideFeedbackRequest value) {
      // The total must match exactly what encode writes: each tagged field plus the raw unknown
      // bytes. Wire's encodedSizeWithTag counts a null field as 0, so absent fields cost nothing.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.feedback_text);
      size += FeedbackSource.ADAPTER.encodedSizeWithTag(3, value.feedback_source);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, ProvideFeedbackRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feedback_text);
      FeedbackSource.ADAPTER.encodeWithTag(writer, 3, value.feedback_source);
      // Unknown bytes are appended after the known fields, reproducing the tags this adapter did
      // not recognize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProvideFeedbackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is required by endMessageAndGetUnknownFields to close this
      // same message. nextTag returns -1 when the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.feedback_text(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number outside 0 to 2, such as 7, is not dropped. It is stored as an unknown
          // varint under tag 3, so encode writes it back.
          case 3: {
            try {
              builder.feedback_source(FeedbackSource.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skipped tags are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProvideFeedbackRequest redact(ProvideFeedbackRequest value) {
      // No field of this message is marked for redaction, so redaction only discards the unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
