/*
 * Defines an immutable protobuf message with one optional enum field, status, and the Wire adapter
 * that converts it to and from bytes. A Builder collects status and any unknown fields, and
 * build() freezes them into a message. ADAPTER sizes, encodes, decodes and redacts instances. Its
 * decode fills a fresh Builder, so decoded and hand-built messages go through the same
 * constructor. Enum numbers this code does not recognise are kept as unknown fields rather than
 * lost.
 */
package com.squareup.protos.client.cashdrawers;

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

public final class CreateCashDrawerShiftResponse extends Message<CreateCashDrawerShiftResponse, CreateCashDrawerShiftResponse.Builder> {
  public static final ProtoAdapter<CreateCashDrawerShiftResponse> ADAPTER = new ProtoAdapter_CreateCashDrawerShiftResponse();

  private static final long serialVersionUID = 0L;

  /**
   * No code here substitutes this value: a status missing from the input or the builder stays null
   * in the message.
   */
  public static final Status DEFAULT_STATUS = Status.CREATED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.cashdrawers.CreateCashDrawerShiftResponse$Status#ADAPTER"
  )
  public final Status status;

  public CreateCashDrawerShiftResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public CreateCashDrawerShiftResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCashDrawerShiftResponse)) return false;
    CreateCashDrawerShiftResponse o = (CreateCashDrawerShiftResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not computed yet. For a null
    // status the status term is 0, so the result is the unknown-fields hash times 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Each field is appended with a leading ", " that replace then overwrites with the class name
    // and brace, so status CREATED prints CreateCashDrawerShiftResponse{status=CREATED}. With
    // nothing set, replace clamps to the empty length and yields CreateCashDrawerShiftResponse{}.
    return builder.replace(0, 2, "CreateCashDrawerShiftResponse{").append('}').toString();
  }

  public enum Status implements WireEnum {
    CREATED(1);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Returns null for every number except 1, such as 0 or 2; the EnumAdapter turns that null into
     * an EnumConstantNotFoundException during decode.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 1: return CREATED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<CreateCashDrawerShiftResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public CreateCashDrawerShiftResponse build() {
      return new CreateCashDrawerShiftResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCashDrawerShiftResponse extends ProtoAdapter<CreateCashDrawerShiftResponse> {
    public ProtoAdapter_CreateCashDrawerShiftResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateCashDrawerShiftResponse.class, "type.googleapis.com/squareup.client.cashdrawers.CreateCashDrawerShiftResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCashDrawerShiftResponse value) {
      // A null status adds 0 bytes, so an empty message with no unknown fields sizes to 0; the
      // terms mirror encode step for step.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCashDrawerShiftResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCashDrawerShiftResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Wire number 2, for example, lands here. It is stored as a varint unknown field
              // under tag 1 so re-encoding writes it back, and status keeps whatever an earlier
              // tag 1 set, or stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCashDrawerShiftResponse redact(CreateCashDrawerShiftResponse value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; status is copied over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
