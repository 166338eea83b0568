/*
 * Holds one instant, as microseconds since the epoch, in an immutable protobuf message. Its
 * adapter writes the instant as INT64 field 1 and keeps any unknown fields it reads, so they are
 * written back unchanged. newBuilder copies the field and the unknown bytes into a Builder, whose
 * build makes a new message.
 */
package shadow.com.squareup.protos.common.time;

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

public final class DateTime extends Message<DateTime, DateTime.Builder> {
  public static final ProtoAdapter<DateTime> ADAPTER = new ProtoAdapter_DateTime();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_INSTANT_USEC = 0L;

  /**
   * Microseconds since the epoch.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long instant_usec;

  public DateTime(Long instant_usec) {
    this(instant_usec, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of fields this type does not know, and they take part in
   * equality. So two values with the same instant but different unknown bytes are not equal.
   */
  public DateTime(Long instant_usec, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instant_usec = instant_usec;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instant_usec = instant_usec;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateTime)) return false;
    DateTime o = (DateTime) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instant_usec, o.instant_usec);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. A computed hash of zero looks uncached,
    // so it is worked out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instant_usec != null ? instant_usec.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instant_usec != null) builder.append(", instant_usec=").append(instant_usec);
    // Each field is appended with a leading comma and space, which replace swaps for the prefix.
    // With instant_usec null the builder is empty and the result is DateTime{}.
    return builder.replace(0, 2, "DateTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DateTime, Builder> {
    public Long instant_usec;

    public Builder() {
    }

    public Builder instant_usec(Long instant_usec) {
      this.instant_usec = instant_usec;
      return this;
    }

    @Override
    public DateTime build() {
      return new DateTime(instant_usec, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DateTime extends ProtoAdapter<DateTime> {
    public ProtoAdapter_DateTime() {
      super(FieldEncoding.LENGTH_DELIMITED, DateTime.class, "type.googleapis.com/squareup.common.time.DateTime", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DateTime value) {
      // A null instant_usec adds nothing. A value of 1,000,000 takes one key byte plus three
      // varint bytes, four in all, and a negative value takes ten varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.instant_usec)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateTime value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.instant_usec);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated field 1 overwrites the earlier value, so the last one read wins; other tags
          // are kept as unknown fields.
          case 1: builder.instant_usec(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DateTime redact(DateTime value) {
      // Redacting keeps instant_usec and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
