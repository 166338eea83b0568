/*
 * Immutable protobuf message of three optional strings (name, value and message under tags 1 to 3)
 * plus the bytes of unrecognised tags. Instances are made through the constructors or the Builder,
 * and newBuilder turns an instance back into a Builder. The private adapter's decode fills a fresh
 * Builder from the tags it reads and calls build(). Its encode writes the three strings in tag
 * order and then the unknown bytes.
 */
package com.squareup.protos.client.onboard;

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
 * A check on a component's input: its name (valid, present, regex), an argument and the message
 * shown when it fails.
 */
public final class Validator extends Message<Validator, Validator.Builder> {
  public static final ProtoAdapter<Validator> ADAPTER = new ProtoAdapter_Validator();

  private static final long serialVersionUID = 0L;

  /**
   * An absent string stays null: the constructor and decode never substitute DEFAULT_NAME,
   * DEFAULT_VALUE or DEFAULT_MESSAGE.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_VALUE = "";

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public Validator(String name, String value, String message) {
    this(name, value, message, ByteString.EMPTY);
  }

  public Validator(String name, String value, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Validator)) return false;
    Validator o = (Validator) other;
    // Unknown-field bytes count, so validators that differ only in unrecognised tags are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means "not computed"; each string adds
    // result * 37 + its hash, or 0 when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written as ", name=..." and replace(0, 2, ...) turns the leading ", "
    // into the prefix; with all three null the output is "Validator{}".
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    if (message != null) builder.append(", message=").append(Internal.sanitize(message));
    return builder.replace(0, 2, "Validator{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Validator, Builder> {
    public String name;

    public String value;

    public String message;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public Validator build() {
      // The unknown fields gathered by addUnknownFields are passed along, so newBuilder().build()
      // keeps them.
      return new Validator(name, value, message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Validator extends ProtoAdapter<Validator> {
    public ProtoAdapter_Validator() {
      super(FieldEncoding.LENGTH_DELIMITED, Validator.class, "type.googleapis.com/squareup.client.onboard.Validator", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Validator value) {
      // Must match encode byte for byte: the three tagged strings, with null adding 0, plus the
      // raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Validator value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Validator decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag overwrites, so two tag-3 records leave the
      // second message. Tags other than 1 to 3 are recorded and come back from
      // endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Validator redact(Validator value) {
      // Strings are kept as they are; only the unknown-field bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
