/*
 * Represents a session as a string token and an optional 64-bit start time in milliseconds, and
 * reads and writes it as a proto2 message through ADAPTER. A Builder collects field values, and
 * build turns them into an instance that cannot be changed. newBuilder goes the other way and
 * copies an instance back into a Builder. Unknown tags met while decoding are kept with the
 * message, compared in equals, and written again by encode.
 */
package com.squareup.protos.eventstream.v1;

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

public final class Session extends Message<Session, Session.Builder> {
  public static final ProtoAdapter<Session> ADAPTER = new ProtoAdapter_Session();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";

  /**
   * A boxed proto2 default. Neither the constructors nor decode put it in place of a null
   * start_time_millis.
   */
  public static final Long DEFAULT_START_TIME_MILLIS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long start_time_millis;

  public Session(String token, Long start_time_millis) {
    this(token, start_time_millis, ByteString.EMPTY);
  }

  /**
   * Both fields may be null, meaning absent. The unknownFields bytes are stored as given and
   * become part of equality, hashing and the encoded output.
   */
  public Session(String token, Long start_time_millis, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.start_time_millis = start_time_millis;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.start_time_millis = start_time_millis;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Session)) return false;
    Session o = (Session) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(start_time_millis, o.start_time_millis);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, with 0 meaning not computed. It is
    // built as ((unknownHash*37)+tokenHash)*37+timeHash, and Long.hashCode folds the high and low
    // 32 bits together.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (start_time_millis != null ? start_time_millis.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    // start_time_millis is appended as a plain number. Only the string token goes through
    // Internal.sanitize.
    if (start_time_millis != null) builder.append(", start_time_millis=").append(start_time_millis);
    return builder.replace(0, 2, "Session{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Session, Builder> {
    public String token;

    public Long start_time_millis;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder start_time_millis(Long start_time_millis) {
      this.start_time_millis = start_time_millis;
      return this;
    }

    @Override
    public Session build() {
      return new Session(token, start_time_millis, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Session extends ProtoAdapter<Session> {
    public ProtoAdapter_Session() {
      super(FieldEncoding.LENGTH_DELIMITED, Session.class, "type.googleapis.com/squareup.eventstream.v1.Session", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Session value) {
      // An INT64 field is written as a varint tag plus a varint value. For example, 0 takes 1+1
      // bytes, and a value needing 41 bits takes 1+6 bytes. A negative long always takes 10 value
      // bytes. A null field adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.start_time_millis)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Session value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time_millis);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Session decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's bookmark for this message's nesting level, unrelated to
      // the message's token field. It must be passed to endMessageAndGetUnknownFields once the
      // loop has ended.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.start_time_millis(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Session redact(Session value) {
      // Only the unknown fields are cleared. token and start_time_millis keep their values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
