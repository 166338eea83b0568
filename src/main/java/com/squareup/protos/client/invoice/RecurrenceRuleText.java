/*
 * A Wire proto2 message holding two optional strings, repeat_clause on tag 1 and end_clause on tag
 * 2, plus any unknown bytes kept from decoding. Values enter through the Builder or the
 * constructors and cannot change after build. The nested adapter writes the two strings in tag
 * order followed by the unknown bytes, and reads them back. toString passes each string through
 * Internal.sanitize, and redact leaves both strings unchanged.
 */
package com.squareup.protos.client.invoice;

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
 * A recurrence rule in words: how often, and until when.
 */
public final class RecurrenceRuleText extends Message<RecurrenceRuleText, RecurrenceRuleText.Builder> {
  public static final ProtoAdapter<RecurrenceRuleText> ADAPTER = new ProtoAdapter_RecurrenceRuleText();

  private static final long serialVersionUID = 0L;

  /**
   * Reference defaults only: an unset clause stays null rather than taking this value.
   */
  public static final String DEFAULT_REPEAT_CLAUSE = "";

  public static final String DEFAULT_END_CLAUSE = "";

  /**
   * Null when unset, and then encode writes nothing for tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String repeat_clause;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String end_clause;

  public RecurrenceRuleText(String repeat_clause, String end_clause) {
    this(repeat_clause, end_clause, ByteString.EMPTY);
  }

  /**
   * Used by build, and so by decode, to keep the bytes of tags this class does not model.
   */
  public RecurrenceRuleText(String repeat_clause, String end_clause, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.repeat_clause = repeat_clause;
    this.end_clause = end_clause;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.repeat_clause = repeat_clause;
    builder.end_clause = end_clause;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurrenceRuleText)) return false;
    RecurrenceRuleText o = (RecurrenceRuleText) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(repeat_clause, o.repeat_clause)
        && Internal.equals(end_clause, o.end_clause);
  }

  /**
   * Cached after the first call in the inherited hashCode field, where 0 means not yet computed.
   * With both strings null the result is unknownFields().hashCode() * 1369, that is * 37 * 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (repeat_clause != null ? repeat_clause.hashCode() : 0);
      result = result * 37 + (end_clause != null ? end_clause.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Strings are appended through Internal.sanitize, and the leading ", " of the first appended
   * field is replaced by the class name. With no fields set the output is "RecurrenceRuleText{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (repeat_clause != null) builder.append(", repeat_clause=").append(Internal.sanitize(repeat_clause));
    if (end_clause != null) builder.append(", end_clause=").append(Internal.sanitize(end_clause));
    return builder.replace(0, 2, "RecurrenceRuleText{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurrenceRuleText, Builder> {
    public String repeat_clause;

    public String end_clause;

    public Builder() {
    }

    public Builder repeat_clause(String repeat_clause) {
      this.repeat_clause = repeat_clause;
      return this;
    }

    public Builder end_clause(String end_clause) {
      this.end_clause = end_clause;
      return this;
    }

    @Override
    public RecurrenceRuleText build() {
      return new RecurrenceRuleText(repeat_clause, end_clause, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurrenceRuleText extends ProtoAdapter<RecurrenceRuleText> {
    public ProtoAdapter_RecurrenceRuleText() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurrenceRuleText.class, "type.googleapis.com/squareup.client.invoice.RecurrenceRuleText", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurrenceRuleText value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.repeat_clause)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_clause)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurrenceRuleText value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.repeat_clause);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_clause);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurrenceRuleText decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.repeat_clause(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.end_clause(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Both strings are kept as they are, and only the unknown bytes are removed.
     */
    @Override
    public RecurrenceRuleText redact(RecurrenceRuleText value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
