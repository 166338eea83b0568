/*
 * Holds a span of time as two optional DateTime messages, an inclusive start and an exclusive end,
 * plus unknown fields that are kept for re-encoding. Its adapter nests each DateTime as
 * length-delimited field 1 or 2 by delegating to DateTime.ADAPTER, and redact walks into both
 * ends. Nothing here checks that either end is set or that the start comes before the end.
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

public final class DateTimeInterval extends Message<DateTimeInterval, DateTimeInterval.Builder> {
  public static final ProtoAdapter<DateTimeInterval> ADAPTER = new ProtoAdapter_DateTimeInterval();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime inclusive_start;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime exclusive_end;

  public DateTimeInterval(DateTime inclusive_start, DateTime exclusive_end) {
    this(inclusive_start, exclusive_end, ByteString.EMPTY);
  }

  /**
   * The ends are stored as given. A null end is unset, and is then left out of encoding and
   * toString and adds zero to the hash.
   */
  public DateTimeInterval(DateTime inclusive_start, DateTime exclusive_end, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.inclusive_start = inclusive_start;
    this.exclusive_end = exclusive_end;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.inclusive_start = inclusive_start;
    builder.exclusive_end = exclusive_end;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateTimeInterval)) return false;
    DateTimeInterval o = (DateTimeInterval) other;
    // Internal.equals treats two null ends as equal. Nested DateTime values compare by their own
    // equals, which includes their unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(inclusive_start, o.inclusive_start)
        && Internal.equals(exclusive_end, o.exclusive_end);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds into the running hash as times 37 plus its own hash, so start and end are
      // not interchangeable: swapping them generally changes the hash.
      result = result * 37 + (inclusive_start != null ? inclusive_start.hashCode() : 0);
      result = result * 37 + (exclusive_end != null ? exclusive_end.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (inclusive_start != null) builder.append(", inclusive_start=").append(inclusive_start);
    if (exclusive_end != null) builder.append(", exclusive_end=").append(exclusive_end);
    return builder.replace(0, 2, "DateTimeInterval{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DateTimeInterval, Builder> {
    public DateTime inclusive_start;

    public DateTime exclusive_end;

    public Builder() {
    }

    public Builder inclusive_start(DateTime inclusive_start) {
      this.inclusive_start = inclusive_start;
      return this;
    }

    public Builder exclusive_end(DateTime exclusive_end) {
      this.exclusive_end = exclusive_end;
      return this;
    }

    @Override
    public DateTimeInterval build() {
      return new DateTimeInterval(inclusive_start, exclusive_end, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DateTimeInterval extends ProtoAdapter<DateTimeInterval> {
    public ProtoAdapter_DateTimeInterval() {
      super(FieldEncoding.LENGTH_DELIMITED, DateTimeInterval.class, "type.googleapis.com/squareup.common.time.DateTimeInterval", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DateTimeInterval value) {
      // Each nested end costs a key byte, a length varint and the DateTime's own size. An end with
      // instant 1,000,000 takes 1 + 1 + 4 = 6 bytes, so two such ends give 12 plus any unknown
      // bytes.
      return DateTime.ADAPTER.encodedSizeWithTag(1, value.inclusive_start)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.exclusive_end)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateTimeInterval value) throws IOException {
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.inclusive_start);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.exclusive_end);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateTimeInterval decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // DateTime.ADAPTER.decode reads the nested length-delimited message. A second field 1
          // replaces the first rather than merging with it.
          case 1: builder.inclusive_start(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.exclusive_end(DateTime.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DateTimeInterval redact(DateTimeInterval value) {
      Builder builder = value.newBuilder();
      // Each present end is redacted in turn, which drops its own unknown fields but keeps its
      // instant.
      if (builder.inclusive_start != null) builder.inclusive_start = DateTime.ADAPTER.redact(builder.inclusive_start);
      if (builder.exclusive_end != null) builder.exclusive_end = DateTime.ADAPTER.redact(builder.exclusive_end);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
