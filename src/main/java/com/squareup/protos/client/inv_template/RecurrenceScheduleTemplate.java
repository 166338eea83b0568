/*
 * Models a message type with no declared fields, so every byte it reads is kept as unknown fields,
 * and equals, hashCode, encodedSize and encode work on those bytes alone. The nested adapter
 * decodes by sending each tag to readUnknownField and collecting the skipped bytes when the
 * message ends, and encode writes those same bytes back. redact clears them, which leaves an empty
 * instance.
 */
package com.squareup.protos.client.inv_template;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class RecurrenceScheduleTemplate extends Message<RecurrenceScheduleTemplate, RecurrenceScheduleTemplate.Builder> {
  public static final ProtoAdapter<RecurrenceScheduleTemplate> ADAPTER = new ProtoAdapter_RecurrenceScheduleTemplate();

  private static final long serialVersionUID = 0L;

  public RecurrenceScheduleTemplate() {
    this(ByteString.EMPTY);
  }

  public RecurrenceScheduleTemplate(ByteString unknownFields) {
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
    if (!(other instanceof RecurrenceScheduleTemplate)) return false;
    RecurrenceScheduleTemplate o = (RecurrenceScheduleTemplate) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is the Message cache with 0 meaning unset; the result is simply the hash of the
    // unknown bytes.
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
    // Nothing is appended first, so replace(0, 2, ...) on the empty builder only inserts the
    // prefix, and the result is RecurrenceScheduleTemplate{} whatever unknown bytes the instance
    // holds.
    return builder.replace(0, 2, "RecurrenceScheduleTemplate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurrenceScheduleTemplate, Builder> {
    public Builder() {
    }

    @Override
    public RecurrenceScheduleTemplate build() {
      return new RecurrenceScheduleTemplate(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurrenceScheduleTemplate extends ProtoAdapter<RecurrenceScheduleTemplate> {
    public ProtoAdapter_RecurrenceScheduleTemplate() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurrenceScheduleTemplate.class, "type.googleapis.com/squareup.client.inv_template.RecurrenceScheduleTemplate", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurrenceScheduleTemplate value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurrenceScheduleTemplate value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurrenceScheduleTemplate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop, which ends this nested message and returns the bytes skipped by readUnknownField.
      long token = reader.beginMessage();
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
    public RecurrenceScheduleTemplate redact(RecurrenceScheduleTemplate value) {
      Builder builder = value.newBuilder();
      // Since unknown bytes are all this type holds, redacting yields an instance equal to new
      // RecurrenceScheduleTemplate().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
