/*
 * Defines an immutable protobuf message for one node of a report. Each node holds an optional
 * grouping type, a group value, a named reporting group and an aggregate, plus a list of child
 * reports of the same type, so a report can form a tree of any depth. Callers set fields on a
 * Builder and call build(). The shared ADAPTER converts between the message and the protobuf wire
 * format, and it recurses through the children. The nested ReportingGroupValue wraps a
 * ReportingGroupName, which wraps a single string. Unrecognized fields are kept through decode,
 * newBuilder and encode, and only redact() drops them.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class CustomReport extends Message<CustomReport, CustomReport.Builder> {
  /**
   * This one adapter instance is handed to Message in every constructor. The repeated sub_report
   * field refers back to it, so nested reports are encoded, decoded and redacted by the same
   * object.
   */
  public static final ProtoAdapter<CustomReport> ADAPTER = new ProtoAdapter_CustomReport();

  private static final long serialVersionUID = 0L;

  /**
   * This constant is not applied anywhere in this class. An absent group_by_type stays null in the
   * builder and after decoding.
   */
  public static final GroupByType DEFAULT_GROUP_BY_TYPE = GroupByType.NONE;

  /**
   * If the decoded number has no matching constant, decode does not fail. The field is left null
   * and the raw number is kept as an unknown field, so re-encoding still writes it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER"
  )
  public final GroupByType group_by_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue#ADAPTER"
  )
  public final GroupByValue group_by_value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport$ReportingGroupValue#ADAPTER"
  )
  public final CustomReport.ReportingGroupValue reporting_group_value;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate#ADAPTER"
  )
  public final Aggregate aggregate;

  /**
   * Each element is a complete CustomReport with its own sub_report list, which is what makes the
   * tree recursive.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomReport> sub_report;

  /**
   * Same as the full constructor, but with no unknown fields.
   */
  public CustomReport(GroupByType group_by_type, GroupByValue group_by_value, CustomReport.ReportingGroupValue reporting_group_value, Aggregate aggregate, List<CustomReport> sub_report) {
    this(group_by_type, group_by_value, reporting_group_value, aggregate, sub_report, ByteString.EMPTY);
  }

  /**
   * Singular fields are stored as given, and null means absent. The list goes through
   * Internal.immutableCopyOf, which rejects a null list. As a result sub_report is never null
   * afterwards, and equals, hashCode and toString use it without null checks.
   */
  public CustomReport(GroupByType group_by_type, GroupByValue group_by_value, CustomReport.ReportingGroupValue reporting_group_value, Aggregate aggregate, List<CustomReport> sub_report, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_by_type = group_by_type;
    this.group_by_value = group_by_value;
    this.reporting_group_value = reporting_group_value;
    this.aggregate = aggregate;
    this.sub_report = Internal.immutableCopyOf("sub_report", sub_report);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_by_type = group_by_type;
    builder.group_by_value = group_by_value;
    builder.reporting_group_value = reporting_group_value;
    builder.aggregate = aggregate;
    // Internal.copyOf gives the builder its own mutable list. Adding to or redacting
    // builder.sub_report therefore cannot change this immutable message.
    builder.sub_report = Internal.copyOf(sub_report);
    // Carrying the unknown fields over means newBuilder().build() yields a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReport)) return false;
    CustomReport o = (CustomReport) other;
    // Unknown fields take part in equality. Two reports with the same known fields but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_by_type, o.group_by_type)
        && Internal.equals(group_by_value, o.group_by_value)
        && Internal.equals(reporting_group_value, o.reporting_group_value)
        && Internal.equals(aggregate, o.aggregate)
        && sub_report.equals(o.sub_report);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in the inherited hashCode field, where 0 means not
    // yet computed. If the real hash happens to be 0, it is recomputed on every call, which costs
    // time but still gives the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in a fixed order with multiplier 37, so moving a value from one field to
      // another changes the hash. Null fields contribute 0.
      result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
      result = result * 37 + (group_by_value != null ? group_by_value.hashCode() : 0);
      result = result * 37 + (reporting_group_value != null ? reporting_group_value.hashCode() : 0);
      result = result * 37 + (aggregate != null ? aggregate.hashCode() : 0);
      result = result * 37 + sub_report.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ". Absent fields and an empty sub_report
    // are left out.
    StringBuilder builder = new StringBuilder();
    if (group_by_type != null) builder.append(", group_by_type=").append(group_by_type);
    if (group_by_value != null) builder.append(", group_by_value=").append(group_by_value);
    if (reporting_group_value != null) builder.append(", reporting_group_value=").append(reporting_group_value);
    if (aggregate != null) builder.append(", aggregate=").append(aggregate);
    if (!sub_report.isEmpty()) builder.append(", sub_report=").append(sub_report);
    // The first two characters, the leading ", ", are swapped for the class name and brace. For
    // example, only group_by_type set to NONE gives ", group_by_type=NONE" and then
    // "CustomReport{group_by_type=NONE}". With nothing set, the buffer is empty, replace clamps to
    // length 0, and the result is "CustomReport{}".
    return builder.replace(0, 2, "CustomReport{").append('}').toString();
  }

  /**
   * A wrapper message with one optional field, tag 1, which holds a nested ReportingGroupName. Its
   * structure mirrors the outer class: a builder, an adapter, and the same equals, hashCode and
   * toString patterns.
   */
  public static final class ReportingGroupValue extends Message<ReportingGroupValue, ReportingGroupValue.Builder> {
    public static final ProtoAdapter<ReportingGroupValue> ADAPTER = new ProtoAdapter_ReportingGroupValue();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport$ReportingGroupValue$ReportingGroupName#ADAPTER"
    )
    public final CustomReport.ReportingGroupValue.ReportingGroupName reporting_group_name;

    public ReportingGroupValue(CustomReport.ReportingGroupValue.ReportingGroupName reporting_group_name) {
      this(reporting_group_name, ByteString.EMPTY);
    }

    /**
     * No list fields here, so the constructor only stores the nested message. A null value stays
     * null.
     */
    public ReportingGroupValue(CustomReport.ReportingGroupValue.ReportingGroupName reporting_group_name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.reporting_group_name = reporting_group_name;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.reporting_group_name = reporting_group_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReportingGroupValue)) return false;
      ReportingGroupValue o = (ReportingGroupValue) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(reporting_group_name, o.reporting_group_name);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (reporting_group_name != null ? reporting_group_name.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (reporting_group_name != null) builder.append(", reporting_group_name=").append(reporting_group_name);
      return builder.replace(0, 2, "ReportingGroupValue{").append('}').toString();
    }

    /**
     * The innermost message, holding one optional string at tag 1.
     */
    public static final class ReportingGroupName extends Message<ReportingGroupName, ReportingGroupName.Builder> {
      public static final ProtoAdapter<ReportingGroupName> ADAPTER = new ProtoAdapter_ReportingGroupName();

      private static final long serialVersionUID = 0L;

      /**
       * This default is not substituted anywhere in this class. An absent name stays null after
       * decoding.
       */
      public static final String DEFAULT_NAME = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      public ReportingGroupName(String name) {
        this(name, ByteString.EMPTY);
      }

      public ReportingGroupName(String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReportingGroupName)) return false;
        ReportingGroupName o = (ReportingGroupName) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(name, o.name);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (name != null ? name.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // The string is passed through Internal.sanitize before being appended, while
        // message-typed fields elsewhere are appended with their own toString.
        if (name != null) builder.append(", name=").append(Internal.sanitize(name));
        return builder.replace(0, 2, "ReportingGroupName{").append('}').toString();
      }

      /**
       * The field is public, so callers can also assign it directly. build() performs no checks,
       * because every field is optional.
       */
      public static final class Builder extends Message.Builder<ReportingGroupName, Builder> {
        public String name;

        public Builder() {
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        @Override
        public ReportingGroupName build() {
          return new ReportingGroupName(name, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_ReportingGroupName extends ProtoAdapter<ReportingGroupName> {
        public ProtoAdapter_ReportingGroupName() {
          super(FieldEncoding.LENGTH_DELIMITED, ReportingGroupName.class, "type.googleapis.com/squareup.beemo.api.v3.reporting.CustomReport.ReportingGroupValue.ReportingGroupName", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(ReportingGroupName value) {
          // The size must match what encode writes byte for byte, because a parent writes this
          // number as the length prefix before the nested bytes. A null name adds 0.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReportingGroupName value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
          // Unknown fields are always written after the known field. Their position in the output
          // can therefore differ from where they appeared in the input.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReportingGroupName decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // nextTag returns -1 at the end of this message's bytes. Tags this code does not know
          // are consumed by readUnknownField, and the reader buffers them under the token.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          // This must run after the loop with the same token from beginMessage. It collects the
          // buffered unknown fields so they survive into the built message.
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public ReportingGroupName redact(ReportingGroupName value) {
          // The name is kept unchanged. Redaction here only clears unknown fields.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    public static final class Builder extends Message.Builder<ReportingGroupValue, Builder> {
      public CustomReport.ReportingGroupValue.ReportingGroupName reporting_group_name;

      public Builder() {
      }

      public Builder reporting_group_name(CustomReport.ReportingGroupValue.ReportingGroupName reporting_group_name) {
        this.reporting_group_name = reporting_group_name;
        return this;
      }

      @Override
      public ReportingGroupValue build() {
        // Unknown fields gathered on the builder during decode or by newBuilder are attached here.
        return new ReportingGroupValue(reporting_group_name, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReportingGroupValue extends ProtoAdapter<ReportingGroupValue> {
      public ProtoAdapter_ReportingGroupValue() {
        super(FieldEncoding.LENGTH_DELIMITED, ReportingGroupValue.class, "type.googleapis.com/squareup.beemo.api.v3.reporting.CustomReport.ReportingGroupValue", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ReportingGroupValue value) {
        // encodedSizeWithTag counts the tag, the length prefix and the nested body. A null value
        // adds 0.
        return CustomReport.ReportingGroupValue.ReportingGroupName.ADAPTER.encodedSizeWithTag(1, value.reporting_group_name)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReportingGroupValue value) throws IOException {
        CustomReport.ReportingGroupValue.ReportingGroupName.ADAPTER.encodeWithTag(writer, 1, value.reporting_group_name);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReportingGroupValue decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears more than once, each occurrence replaces the previous value, so the
            // last one wins.
            case 1: builder.reporting_group_name(CustomReport.ReportingGroupValue.ReportingGroupName.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ReportingGroupValue redact(ReportingGroupValue value) {
        Builder builder = value.newBuilder();
        // Redaction descends into the nested name first, then clears this level's unknown fields.
        if (builder.reporting_group_name != null) builder.reporting_group_name = CustomReport.ReportingGroupValue.ReportingGroupName.ADAPTER.redact(builder.reporting_group_name);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The singular fields start as null. The list starts empty and mutable so that decode can append
   * children one at a time.
   */
  public static final class Builder extends Message.Builder<CustomReport, Builder> {
    public GroupByType group_by_type;

    public GroupByValue group_by_value;

    public CustomReport.ReportingGroupValue reporting_group_value;

    public Aggregate aggregate;

    public List<CustomReport> sub_report;

    public Builder() {
      sub_report = Internal.newMutableList();
    }

    public Builder group_by_type(GroupByType group_by_type) {
      this.group_by_type = group_by_type;
      return this;
    }

    public Builder group_by_value(GroupByValue group_by_value) {
      this.group_by_value = group_by_value;
      return this;
    }

    public Builder reporting_group_value(CustomReport.ReportingGroupValue reporting_group_value) {
      this.reporting_group_value = reporting_group_value;
      return this;
    }

    public Builder aggregate(Aggregate aggregate) {
      this.aggregate = aggregate;
      return this;
    }

    /**
     * Internal.checkElementsNotNull rejects a null list or a null element. The list is stored by
     * reference, so a caller who changes it before build() changes what gets built. build() then
     * copies it into an immutable list.
     */
    public Builder sub_report(List<CustomReport> sub_report) {
      Internal.checkElementsNotNull(sub_report);
      this.sub_report = sub_report;
      return this;
    }

    @Override
    public CustomReport build() {
      // No fields are required. Anything never set becomes null in the message, or an empty list
      // for sub_report.
      return new CustomReport(group_by_type, group_by_value, reporting_group_value, aggregate, sub_report, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomReport extends ProtoAdapter<CustomReport> {
    public ProtoAdapter_CustomReport() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomReport.class, "type.googleapis.com/squareup.beemo.api.v3.reporting.CustomReport", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CustomReport value) {
      // The sum must agree with encode, because a parent uses it as this report's length prefix.
      // Each child costs its own tag, length prefix and recursively computed size. For example,
      // two children add two separate tag-5 entries. Null fields, an empty list and empty unknown
      // fields each add 0.
      return GroupByType.ADAPTER.encodedSizeWithTag(1, value.group_by_type)
          + GroupByValue.ADAPTER.encodedSizeWithTag(2, value.group_by_value)
          + CustomReport.ReportingGroupValue.ADAPTER.encodedSizeWithTag(3, value.reporting_group_value)
          + Aggregate.ADAPTER.encodedSizeWithTag(4, value.aggregate)
          + CustomReport.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sub_report)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReport value) throws IOException {
      // Fields are written in tag order 1 through 5, and unknown fields come last. A null value or
      // an empty list writes nothing.
      GroupByType.ADAPTER.encodeWithTag(writer, 1, value.group_by_type);
      GroupByValue.ADAPTER.encodeWithTag(writer, 2, value.group_by_value);
      CustomReport.ReportingGroupValue.ADAPTER.encodeWithTag(writer, 3, value.reporting_group_value);
      Aggregate.ADAPTER.encodeWithTag(writer, 4, value.aggregate);
      // asRepeated writes each child as its own tag-5 record, in list order.
      CustomReport.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sub_report);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomReport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // The number is read before the lookup. When no constant matches, the exception
              // carries that raw number.
              builder.group_by_type(GroupByType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is re-added as an unknown VARINT at tag 1. On encode it is written
              // back after the known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // For singular message fields, a repeated tag replaces the earlier value; it is not
          // merged.
          case 2: builder.group_by_value(GroupByValue.ADAPTER.decode(reader)); break;
          case 3: builder.reporting_group_value(CustomReport.ReportingGroupValue.ADAPTER.decode(reader)); break;
          case 4: builder.aggregate(Aggregate.ADAPTER.decode(reader)); break;
          // Each tag-5 record is decoded recursively by this same adapter and appended, so the
          // children keep their wire order.
          case 5: builder.sub_report.add(CustomReport.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This attaches both the unknown fields buffered by the reader and any unrecognized enum
      // number added above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomReport redact(CustomReport value) {
      // group_by_type passes through unchanged. The three message fields are redacted only when
      // present, because redact is not called on null.
      Builder builder = value.newBuilder();
      if (builder.group_by_value != null) builder.group_by_value = GroupByValue.ADAPTER.redact(builder.group_by_value);
      if (builder.reporting_group_value != null) builder.reporting_group_value = CustomReport.ReportingGroupValue.ADAPTER.redact(builder.reporting_group_value);
      if (builder.aggregate != null) builder.aggregate = Aggregate.ADAPTER.redact(builder.aggregate);
      // Each child is replaced in place with its redacted form. This list is the builder's own
      // copy from newBuilder, so the original message is untouched. Unknown fields are dropped at
      // every level of the tree.
      Internal.redactElements(builder.sub_report, CustomReport.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
