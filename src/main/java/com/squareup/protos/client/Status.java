/*
 * Represents a request outcome with three optional fields: a Boolean at tag 1 and two strings at
 * tags 2 and 3. It turns them into protobuf bytes and back. Decoding feeds each recognized tag
 * into the builder and keeps the rest as unknown fields. Encoding writes the three fields in tag
 * order, followed by those unknown bytes. equals, hashCode and toString treat null as an unset
 * field, and redact drops only the unknown bytes.
 */
package com.squareup.protos.client;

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
 * The outcome of a request, with a message fit to show the user when it failed.
 */
public final class Status extends Message<Status, Status.Builder> {
  public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

  private static final long serialVersionUID = 0L;

  /**
   * These are the proto2 defaults for the three fields; the constructors store null for an unset
   * field instead of applying them.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  public static final String DEFAULT_LOCALIZED_TITLE = "";

  public static final String DEFAULT_LOCALIZED_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_description;

  public Status(Boolean success, String localized_title, String localized_description) {
    this(success, localized_title, localized_description, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, including null, while ADAPTER and the unknown bytes go to the
   * Message base class.
   */
  public Status(Boolean success, String localized_title, String localized_description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.localized_title = localized_title;
    this.localized_description = localized_description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.localized_title = localized_title;
    builder.localized_description = localized_description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Status)) return false;
    Status o = (Status) other;
    // Unknown fields count toward equality, so two messages with the same three fields but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(localized_title, o.localized_title)
        && Internal.equals(localized_description, o.localized_description);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // success contributes Boolean.hashCode, 1231 for true and 1237 for false, or 0 for null, so
      // unset and false hash differently.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (localized_title != null ? localized_title.hashCode() : 0);
      result = result * 37 + (localized_description != null ? localized_description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (localized_title != null) builder.append(", localized_title=").append(Internal.sanitize(localized_title));
    if (localized_description != null) builder.append(", localized_description=").append(Internal.sanitize(localized_description));
    // With success true and both strings null, the text is "Status{success=true}", because the
    // leading ", " is overwritten by the prefix.
    return builder.replace(0, 2, "Status{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Status, Builder> {
    public Boolean success;

    public String localized_title;

    public String localized_description;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder localized_title(String localized_title) {
      this.localized_title = localized_title;
      return this;
    }

    public Builder localized_description(String localized_description) {
      this.localized_description = localized_description;
      return this;
    }

    @Override
    public Status build() {
      // build() passes the builder's fields straight through, so a setter that was never called
      // leaves that field null in the message.
      return new Status(success, localized_title, localized_description, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Status extends ProtoAdapter<Status> {
    public ProtoAdapter_Status() {
      super(FieldEncoding.LENGTH_DELIMITED, Status.class, "type.googleapis.com/squareup.client.Status", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Status value) {
      // A field adds 0 bytes when null; success set to false still adds 2 bytes (key 8, then
      // varint 0), since only null is skipped.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.localized_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.localized_description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Status value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.localized_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.localized_description);
      // Unknown fields are written last, after the known ones, so a re-encoded message may order
      // its fields differently from the bytes it was decoded from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Status decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop; any tag
      // other than 1 to 3 is captured by readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.localized_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.localized_description(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Status redact(Status value) {
      Builder builder = value.newBuilder();
      // The title and description are kept; redaction only removes the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
