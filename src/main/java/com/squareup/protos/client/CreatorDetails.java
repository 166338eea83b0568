/*
 * Holds one optional nested Employee and converts it to and from protocol buffer bytes through the
 * shared ADAPTER. Instances are immutable. Changes go through newBuilder, which copies the
 * employee and any unknown fields, and build, which makes a new instance. Decoding fills a Builder
 * tag by tag and keeps unrecognised tags as raw bytes, so encode writes them back out. redact asks
 * Employee's adapter to redact the nested value and drops those bytes.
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
 * Who created an object.
 */
public final class CreatorDetails extends Message<CreatorDetails, CreatorDetails.Builder> {
  /**
   * One adapter shared by every instance; the constructor passes it to the Message superclass.
   */
  public static final ProtoAdapter<CreatorDetails> ADAPTER = new ProtoAdapter_CreatorDetails();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Employee#ADAPTER"
  )
  public final Employee employee;

  public CreatorDetails(Employee employee) {
    this(employee, ByteString.EMPTY);
  }

  /**
   * Stores the employee as given, and it may be null. unknownFields holds raw bytes for tags this
   * class does not model.
   */
  public CreatorDetails(Employee employee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee = employee;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee = employee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreatorDetails)) return false;
    CreatorDetails o = (CreatorDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee, o.employee);
  }

  /**
   * The result is cached in the inherited hashCode field and computed only while that field is 0.
   * A result that is itself 0 is recomputed on each call, which gives the same value because every
   * input is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (employee != null) builder.append(", employee=").append(employee);
    // Each present field adds a leading ", ". Replacing the first two characters turns ",
    // employee=..." into "CreatorDetails{employee=...}". With no employee the buffer is empty and
    // the result is "CreatorDetails{}".
    return builder.replace(0, 2, "CreatorDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreatorDetails, Builder> {
    public Employee employee;

    public Builder() {
    }

    public Builder employee(Employee employee) {
      this.employee = employee;
      return this;
    }

    @Override
    public CreatorDetails build() {
      return new CreatorDetails(employee, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreatorDetails extends ProtoAdapter<CreatorDetails> {
    public ProtoAdapter_CreatorDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CreatorDetails.class, "type.googleapis.com/squareup.client.CreatorDetails", Syntax.PROTO_2, null);
    }

    /**
     * A null employee adds 0. Otherwise this adds the key byte for tag 1, the length prefix and
     * the Employee's own encoded size, which matches what encode writes.
     */
    @Override
    public int encodedSize(CreatorDetails value) {
      return Employee.ADAPTER.encodedSizeWithTag(1, value.employee)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreatorDetails value) throws IOException {
      Employee.ADAPTER.encodeWithTag(writer, 1, value.employee);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreatorDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If tag 1 appears twice, the later Employee
      // replaces the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee(Employee.ADAPTER.decode(reader)); break;
          default: {
            // The reader skips this field but keeps its bytes, and the token hands them back
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreatorDetails redact(CreatorDetails value) {
      Builder builder = value.newBuilder();
      if (builder.employee != null) builder.employee = Employee.ADAPTER.redact(builder.employee);
      // Dropping unknown fields leaves the copy holding only the redacted employee.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
