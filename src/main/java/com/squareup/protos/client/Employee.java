/*
 * Carries an employee's token, first and last names and a display full name as four optional
 * strings, and converts them to and from protocol buffer bytes through ADAPTER. Any field may be
 * null, meaning absent. equals, hashCode and toString handle null explicitly, and the adapter
 * writes nothing for a null field. Changes go through newBuilder and build, which copy all four
 * strings plus unknown fields into a new immutable instance. Decoding keeps unrecognised tags as
 * raw bytes so re-encoding keeps them, and redact only removes those bytes, leaving the token and
 * names unchanged.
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

public final class Employee extends Message<Employee, Employee.Builder> {
  public static final ProtoAdapter<Employee> ADAPTER = new ProtoAdapter_Employee();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EMPLOYEE_TOKEN = "";

  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_READ_ONLY_FULL_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  /**
   * Set by the server for display; a client does not send it.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_full_name;

  /**
   * Use this form for values made locally: no unknown fields are attached.
   */
  public Employee(String employee_token, String first_name, String last_name, String read_only_full_name) {
    this(employee_token, first_name, last_name, read_only_full_name, ByteString.EMPTY);
  }

  public Employee(String employee_token, String first_name, String last_name, String read_only_full_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.employee_token = employee_token;
    this.first_name = first_name;
    this.last_name = last_name;
    this.read_only_full_name = read_only_full_name;
  }

  /**
   * Copies every field and the unknown bytes, so calling build straight away gives an instance
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.employee_token = employee_token;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.read_only_full_name = read_only_full_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown fields first, then each string with null-safe equality. Two instances
   * that differ only in unknown fields are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Employee)) return false;
    Employee o = (Employee) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(read_only_full_name, o.read_only_full_name);
  }

  /**
   * Folds the unknown-field hash and each string's hash in field order with a multiplier of 37,
   * using 0 for a null field. The result is cached in the inherited field, which is trusted only
   * while it is nonzero.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (read_only_full_name != null ? read_only_full_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Null fields are left out. Each present field adds a leading ", ", and replace(0, 2, ...)
    // turns it into the class name. For example, only first_name "Ann" gives
    // "Employee{first_name=Ann}".
    StringBuilder builder = new StringBuilder();
    if (employee_token != null) builder.append(", employee_token=").append(Internal.sanitize(employee_token));
    if (first_name != null) builder.append(", first_name=").append(Internal.sanitize(first_name));
    if (last_name != null) builder.append(", last_name=").append(Internal.sanitize(last_name));
    if (read_only_full_name != null) builder.append(", read_only_full_name=").append(Internal.sanitize(read_only_full_name));
    return builder.replace(0, 2, "Employee{").append('}').toString();
  }

  /**
   * A mutable holder with no checks: any field may stay null, and build accepts it.
   */
  public static final class Builder extends Message.Builder<Employee, Builder> {
    public String employee_token;

    public String first_name;

    public String last_name;

    public String read_only_full_name;

    public Builder() {
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public Builder read_only_full_name(String read_only_full_name) {
      this.read_only_full_name = read_only_full_name;
      return this;
    }

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields, so a decoded message
     * keeps the tags this class does not know.
     */
    @Override
    public Employee build() {
      return new Employee(employee_token, first_name, last_name, read_only_full_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Employee extends ProtoAdapter<Employee> {
    public ProtoAdapter_Employee() {
      super(FieldEncoding.LENGTH_DELIMITED, Employee.class, "type.googleapis.com/squareup.client.Employee", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Employee value) {
      // This must match exactly what encode writes; a null string adds 0. For example, first_name
      // "Ann" costs 5 bytes: one key byte for tag 2, one length byte and three UTF-8 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.employee_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.read_only_full_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Employee value) throws IOException {
      // Writes tags 1 to 4 in order, then the unknown bytes unchanged, so unmodelled tags survive
      // a decode and encode round trip.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.read_only_full_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Employee decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order. A repeated tag overwrites the earlier value through the
      // builder setter, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.read_only_full_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage makes the reader return only the unknown fields it kept for
      // this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Employee redact(Employee value) {
      // No field here is treated as sensitive, so redaction keeps all four strings and clears only
      // the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
