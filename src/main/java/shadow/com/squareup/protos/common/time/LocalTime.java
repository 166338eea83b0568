/*
 * A time-of-day message that declares no fields, so every byte it reads is kept as an unknown
 * field and written back as is. Its value, equality and hash rest only on those unknown bytes, and
 * the adapter's encoded size is just their length.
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

/**
 * A time of day.
 */
public final class LocalTime extends Message<LocalTime, LocalTime.Builder> {
  public static final ProtoAdapter<LocalTime> ADAPTER = new ProtoAdapter_LocalTime();

  private static final long serialVersionUID = 0L;

  public LocalTime() {
    this(ByteString.EMPTY);
  }

  public LocalTime(ByteString unknownFields) {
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
    if (!(other instanceof LocalTime)) return false;
    // Two instances are equal exactly when their unknown bytes match, so any two empty ones are
    // equal.
    return unknownFields().equals(((LocalTime) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // The builder is always empty here, so replace only inserts the prefix. The result is always
    // LocalTime{}, whatever unknown bytes the message holds.
    return builder.replace(0, 2, "LocalTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LocalTime, Builder> {
    public Builder() {
    }

    @Override
    public LocalTime build() {
      return new LocalTime(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LocalTime extends ProtoAdapter<LocalTime> {
    public ProtoAdapter_LocalTime() {
      super(FieldEncoding.LENGTH_DELIMITED, LocalTime.class, "type.googleapis.com/squareup.common.time.LocalTime", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LocalTime value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocalTime value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocalTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags the switch has only a default. Each field, whatever its tag, goes
      // through readUnknownField into the bytes that endMessageAndGetUnknownFields returns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LocalTime redact(LocalTime value) {
      Builder builder = value.newBuilder();
      // Redacting drops the unknown bytes, which are all of the content, so the result always
      // equals new LocalTime().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
