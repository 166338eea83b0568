/*
 * Holds an immutable description of an action: a service and method name, an opaque request
 * payload, a button title, a normal-or-destructive type and a result title. Instances are
 * assembled through Builder, and newBuilder copies one back into a Builder for editing. The nested
 * adapter converts between instances and protobuf bytes. It carries fields with unrecognized tags
 * or enum numbers through decode and encode as unknown fields, so they are not lost. equals and
 * hashCode include those unknown bytes, while toString prints only the known fields.
 */
package com.squareup.protos.agenda;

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

public final class ActionPayload extends Message<ActionPayload, ActionPayload.Builder> {
  public static final ProtoAdapter<ActionPayload> ADAPTER = new ProtoAdapter_ActionPayload();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are declared for reference only: build never fills them in, so a field absent from
   * the bytes stays null. DEFAULT_SERVICE is the one string default that is not empty.
   */
  public static final String DEFAULT_SERVICE = "squareup.agenda.PushNotificationActions";

  public static final String DEFAULT_METHOD = "";

  public static final ByteString DEFAULT_REQUEST = ByteString.EMPTY;

  public static final String DEFAULT_BUTTON_TITLE = "";

  public static final Type DEFAULT_TYPE = Type.NORMAL;

  public static final String DEFAULT_RESULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String service;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String method;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString request;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String button_title;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.agenda.ActionPayload$Type#ADAPTER"
  )
  public final Type type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_title;

  public ActionPayload(String service, String method, ByteString request, String button_title, Type type, String result_title) {
    this(service, method, request, button_title, type, result_title, ByteString.EMPTY);
  }

  public ActionPayload(String service, String method, ByteString request, String button_title, Type type, String result_title, ByteString unknownFields) {
    // The adapter and unknown bytes go to the base class, which backs unknownFields(). No argument
    // is checked, so any field may be null.
    super(ADAPTER, unknownFields);
    this.service = service;
    this.method = method;
    this.request = request;
    this.button_title = button_title;
    this.type = type;
    this.result_title = result_title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.service = service;
    builder.method = method;
    builder.request = request;
    builder.button_title = button_title;
    builder.type = type;
    builder.result_title = result_title;
    // Copying the unknown fields lets a decoded message be edited and re-encoded without dropping
    // tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ActionPayload)) return false;
    ActionPayload o = (ActionPayload) other;
    // Unknown fields take part in equality, so two payloads with the same six fields but different
    // unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(service, o.service)
        && Internal.equals(method, o.method)
        && Internal.equals(request, o.request)
        && Internal.equals(button_title, o.button_title)
        && Internal.equals(type, o.type)
        && Internal.equals(result_title, o.result_title);
  }

  @Override
  public int hashCode() {
    // hashCode is a lazily filled cache where 0 means not yet computed, so a result that really is
    // 0 is recomputed on each call. Each field folds in as result*37 plus its hash, with null
    // counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (service != null ? service.hashCode() : 0);
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + (request != null ? request.hashCode() : 0);
      result = result * 37 + (button_title != null ? button_title.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (result_title != null ? result_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (service != null) builder.append(", service=").append(Internal.sanitize(service));
    if (method != null) builder.append(", method=").append(Internal.sanitize(method));
    if (request != null) builder.append(", request=").append(request);
    if (button_title != null) builder.append(", button_title=").append(Internal.sanitize(button_title));
    if (type != null) builder.append(", type=").append(type);
    if (result_title != null) builder.append(", result_title=").append(Internal.sanitize(result_title));
    // Every present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // one for the class prefix. With only method set to "x" this gives ActionPayload{method=x},
    // and with every field null it gives ActionPayload{}.
    return builder.replace(0, 2, "ActionPayload{").append('}').toString();
  }

  /**
   * Type has no constant for 0, and its adapter is given null as identity value.
   */
  public enum Type implements WireEnum {
    NORMAL(1),

    DESTRUCTIVE(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Any number other than 1 or 2 gives null. The adapter turns that null into
     * EnumConstantNotFoundException, which decode catches.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 1: return NORMAL;
        case 2: return DESTRUCTIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Mutable staging area: public fields can be set directly or through the chained setters. build
   * copies them, along with any accumulated unknown fields, into a new immutable ActionPayload
   * without validating them.
   */
  public static final class Builder extends Message.Builder<ActionPayload, Builder> {
    public String service;

    public String method;

    public ByteString request;

    public String button_title;

    public Type type;

    public String result_title;

    public Builder() {
    }

    public Builder service(String service) {
      this.service = service;
      return this;
    }

    public Builder method(String method) {
      this.method = method;
      return this;
    }

    public Builder request(ByteString request) {
      this.request = request;
      return this;
    }

    public Builder button_title(String button_title) {
      this.button_title = button_title;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder result_title(String result_title) {
      this.result_title = result_title;
      return this;
    }

    @Override
    public ActionPayload build() {
      return new ActionPayload(service, method, request, button_title, type, result_title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ActionPayload extends ProtoAdapter<ActionPayload> {
    public ProtoAdapter_ActionPayload() {
      super(FieldEncoding.LENGTH_DELIMITED, ActionPayload.class, "type.googleapis.com/squareup.agenda.ActionPayload", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ActionPayload value) {
      // Must agree byte for byte with encode: each field's tagged size, where a null field
      // contributes 0, plus the length of the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.service)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.request)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.button_title)
          + Type.ADAPTER.encodedSizeWithTag(5, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.result_title)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActionPayload value) throws IOException {
      // Known fields are written in tag order and null ones are skipped. Unknown bytes go last, so
      // a decoded-then-encoded message keeps fields this class cannot read.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.request);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.button_title);
      Type.ADAPTER.encodeWithTag(writer, 5, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.result_title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActionPayload decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be passed to endMessageAndGetUnknownFields once
      // nextTag reports -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, since each setter simply assigns.
          case 1: builder.service(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.method(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.request(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.button_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized type number, for example 3, is kept as a varint unknown field
              // under tag 5. type stays null, but the value is written back on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.result_title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 6 are buffered by the reader and returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ActionPayload redact(ActionPayload value) {
      // Only the unknown fields are removed. None of the six known fields is treated as sensitive,
      // so all of them are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
