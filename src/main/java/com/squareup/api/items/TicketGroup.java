/*
 * Represents a ticket group as an immutable Wire message with five optional fields (id, name,
 * ordinal, naming method and label), each null when absent. The nested NamingMethod enum supplies
 * the wire numbers for field 4. The adapter decodes into a Builder and keeps naming-method numbers
 * with no constant as unknown fields. It encodes tags 1 to 5 in order and then the preserved
 * unknown bytes. newBuilder and redact both go through the Builder.
 */
package com.squareup.api.items;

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

public final class TicketGroup extends Message<TicketGroup, TicketGroup.Builder> {
  public static final ProtoAdapter<TicketGroup> ADAPTER = new ProtoAdapter_TicketGroup();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the constructor or by decode. An absent field
   * stays null, and readers substitute the default themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  /**
   * MANUAL is the only NamingMethod constant, so this default is also the only known value.
   */
  public static final NamingMethod DEFAULT_NAMING_METHOD = NamingMethod.MANUAL;

  public static final String DEFAULT_LABEL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.TicketGroup$NamingMethod#ADAPTER"
  )
  public final NamingMethod naming_method;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label;

  public TicketGroup(String id, String name, Integer ordinal, NamingMethod naming_method,
      String label) {
    this(id, name, ordinal, naming_method, label, ByteString.EMPTY);
  }

  public TicketGroup(String id, String name, Integer ordinal, NamingMethod naming_method,
      String label, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.naming_method = naming_method;
    this.label = label;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.naming_method = naming_method;
    builder.label = label;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TicketGroup)) return false;
    TicketGroup o = (TicketGroup) other;
    // Unknown fields are compared first. Matching known fields with different preserved unknown
    // bytes still make the two groups unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(naming_method, o.naming_method)
        && Internal.equals(label, o.label);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field. Because 0 means not yet computed, a
    // group whose hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      // An Integer hashes to its own value, so an ordinal of 3 adds 3 at this step before the next
      // multiply by 37.
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (naming_method != null ? naming_method.hashCode() : 0);
      result = result * 37 + (label != null ? label.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The three string fields go through Internal.sanitize before they are appended, while the
    // ordinal and the enum are appended directly.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (naming_method != null) builder.append(", naming_method=").append(naming_method);
    if (label != null) builder.append(", label=").append(Internal.sanitize(label));
    // Dropping the first two characters removes the leading ", ". A group with only ordinal 2 set
    // prints "TicketGroup{ordinal=2}".
    return builder.replace(0, 2, "TicketGroup{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TicketGroup, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

    public NamingMethod naming_method;

    public String label;

    /**
     * Every field starts null, so calling build() on a fresh Builder gives a group with all fields
     * absent.
     */
    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder naming_method(NamingMethod naming_method) {
      this.naming_method = naming_method;
      return this;
    }

    public Builder label(String label) {
      this.label = label;
      return this;
    }

    @Override
    public TicketGroup build() {
      return new TicketGroup(id, name, ordinal, naming_method, label, super.buildUnknownFields());
    }
  }

  /**
   * getValue gives the number written for field 4 on the wire.
   */
  public enum NamingMethod implements WireEnum {
    MANUAL(1);

    public static final ProtoAdapter<NamingMethod> ADAPTER = new ProtoAdapter_NamingMethod();

    private final int value;

    private NamingMethod(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to a constant. Any number other than 1, including 0, returns null.
     */
    public static NamingMethod fromValue(int value) {
      switch (value) {
        case 1: return MANUAL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_NamingMethod extends EnumAdapter<NamingMethod> {
      ProtoAdapter_NamingMethod() {
        super(NamingMethod.class, Syntax.PROTO_2, null);
      }

      @Override
      protected NamingMethod fromValue(int value) {
        // Delegates to NamingMethod.fromValue. A null result makes EnumAdapter report the number
        // as not found, and TicketGroup's decode catches that report.
        return NamingMethod.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_TicketGroup extends ProtoAdapter<TicketGroup> {
    public ProtoAdapter_TicketGroup() {
      super(FieldEncoding.LENGTH_DELIMITED, TicketGroup.class, "type.googleapis.com/squareup.api.items.TicketGroup", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TicketGroup value) {
      // This must match encode: the tagged size of each non-null field in tag order, plus the
      // length of the preserved unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ordinal)
          + NamingMethod.ADAPTER.encodedSizeWithTag(4, value.naming_method)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.label)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TicketGroup value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ordinal);
      NamingMethod.ADAPTER.encodeWithTag(writer, 4, value.naming_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.label);
      // Preserved unknown fields follow the known ones, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TicketGroup decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1. If a tag repeats, the setter overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 4: {
            try {
              builder.naming_method(NamingMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For example, a naming method of 2 has no constant. It is kept as unknown varint
              // field 4 with value 2 rather than lost, and naming_method stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.label(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are skipped in this switch, but the reader holds them and returns them
            // through endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TicketGroup redact(TicketGroup value) {
      Builder builder = value.newBuilder();
      // No known field is changed here. Redaction only removes the unknown fields, whose contents
      // this code cannot see.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
