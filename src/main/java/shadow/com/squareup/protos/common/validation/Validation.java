/*
 * Defines a small message type, Range, which holds an optional minimum and an optional maximum as
 * doubles. It also defines twelve option extensions that attach validation settings to
 * declarations: eleven on field options and one on message options. A static initializer builds
 * the file descriptor from embedded serialized data, then binds the Range accessor table and each
 * extension object to its descriptor entry by position. Callers add the extensions to a registry
 * through registerAllExtensions, so that parsed options expose them as typed values. Range offers
 * only getters; values are set through its Builder or read from bytes through the shared PARSER.
 */
package shadow.com.squareup.protos.common.validation;

public final class Validation {
  private Validation() {}
  /**
   * Adds each of the twelve extension objects to the given registry. Without this, a parse of
   * FieldOptions or MessageOptions that is given the registry keeps these option values as unknown
   * fields rather than typed extensions. Every extension used here is bound to its descriptor by
   * the static block below, which runs before any static method of this class.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(fieldValidators);
    registry.add(range);
    registry.add(required);
    registry.add(required2);
    registry.add(notEmpty);
    registry.add(matchesPattern);
    registry.add(length);
    registry.add(collectionSize);
    registry.add(nonNegativeMoney);
    registry.add(mapMaxSize);
    registry.add(mapKeyLength);
    registry.add(messageValidators);
  }

  /**
   * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast only picks the overload
   * above; both registry kinds end up with the same twelve entries.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (shadow.com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by Range and Range.Builder, so code can inspect either one without
   * knowing which it holds. Each has-method reports whether the field was explicitly set, since
   * the getters return 0.0 for an unset field.
   */
  public interface RangeOrBuilder extends
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional double min = 1;</code>
     */
    boolean hasMin();
    /**
     * <code>optional double min = 1;</code>
     */
    double getMin();

    /**
     * <code>optional double max = 2;</code>
     */
    boolean hasMax();
    /**
     * <code>optional double max = 2;</code>
     */
    double getMax();
  }
  /**
   * Protobuf type {@code squareup.validation.Range}
   */
  public  static final class Range extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      RangeOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Range.newBuilder() to construct.
    private Range(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Range() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Range();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER: it reads tags until end of input or an end-group tag.
     * Known fields are stored with their presence bits, and everything else is kept in
     * unknownFields.
     */
    private Range(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      // The registry is passed to parseUnknownField below, so a null registry is rejected before
      // any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs (field number << 3) | wire type, and readTag returns 0 at the end of
          // input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java picks a switch branch by label, not by position, so this default handles only
            // tags other than 0, 9 and 17. parseUnknownField returns false on an end-group tag,
            // which stops the loop; otherwise it stores the field in unknownFields.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 9 is field 1 with wire type 1 (fixed 64-bit): (1 << 3) | 1 = 9. The presence bit
            // is set before the read, so a repeated occurrence simply overwrites min_ with the
            // last value.
            case 9: {
              bitField0_ |= 0x00000001;
              min_ = input.readDouble();
              break;
            }
            // Tag 17 is field 2 with wire type 1: (2 << 3) | 1 = 17.
            case 17: {
              bitField0_ |= 0x00000002;
              max_ = input.readDouble();
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this half-filled message lets callers such as Builder.mergeFrom recover the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partially parsed message has a non-null
        // unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Validation.internal_static_squareup_validation_Range_descriptor;
    }

    /**
     * The accessor table maps descriptor fields to the getter and setter methods by the names Min
     * and Max. ensureFieldAccessorsInitialized resolves those methods lazily on the first
     * reflective access.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Validation.internal_static_squareup_validation_Range_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Range.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 marks min as set and 0x2 marks max as set. Serialization, equals and
     * hashCode all consult these bits rather than the stored values.
     */
    private int bitField0_;
    public static final int MIN_FIELD_NUMBER = 1;
    private double min_;
    /**
     * <code>optional double min = 1;</code>
     */
    public boolean hasMin() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional double min = 1;</code>
     */
    public double getMin() {
      return min_;
    }

    public static final int MAX_FIELD_NUMBER = 2;
    private double max_;
    /**
     * <code>optional double max = 2;</code>
     */
    public boolean hasMax() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional double max = 2;</code>
     */
    public double getMax() {
      return max_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true. No code here ever stores
     * 0, and Range has no required fields, so isInitialized always returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the fields whose presence bit is set, in field-number order, then the preserved
     * unknown fields. A message with neither field set and no unknown fields writes nothing.
     */
    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeDouble(1, min_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeDouble(2, max_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * The result is memoized in memoizedSize, where -1 means not computed. Each set double costs a
     * one-byte tag plus eight bytes; with both set and no unknown fields the size is 9 + 9 = 18.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, min_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, max_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two Ranges are equal when they match in presence, value and unknown fields. An unset field
     * equals another unset field whatever the stored values are.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Range)) {
        return super.equals(obj);
      }
      Range other = (Range) obj;

      boolean result = true;
      result = result && (hasMin() == other.hasMin());
      if (hasMin()) {
        // Comparing bit patterns instead of using == makes NaN equal NaN. It also makes 0.0 and
        // -0.0 unequal, which keeps equals consistent with hashCode.
        result = result && (
            java.lang.Double.doubleToLongBits(getMin())
            == java.lang.Double.doubleToLongBits(
                other.getMin()));
      }
      result = result && (hasMax() == other.hasMax());
      if (hasMax()) {
        result = result && (
            java.lang.Double.doubleToLongBits(getMax())
            == java.lang.Double.doubleToLongBits(
                other.getMax()));
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * The hash is memoized in memoizedHashCode, and 0 is read as not yet computed. Each set field
     * mixes in both its field number and its value bits, so min = 5 and max = 5 hash differently.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash separates this type from other message types that hold the
      // same field values.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasMin()) {
        hash = (37 * hash) + MIN_FIELD_NUMBER;
        hash = (53 * hash) + shadow.com.google.protobuf.Internal.hashLong(
            java.lang.Double.doubleToLongBits(getMin()));
      }
      if (hasMax()) {
        hash = (37 * hash) + MAX_FIELD_NUMBER;
        hash = (53 * hash) + shadow.com.google.protobuf.Internal.hashLong(
            java.lang.Double.doubleToLongBits(getMax()));
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-oriented parseFrom overloads delegate straight to PARSER. An extension registry
     * passed here is handed down to parseUnknownField in the parsing constructor.
     */
    public static Range parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Range parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Range parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Range parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Range parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Range parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream-based overloads go through parseWithIOException, which rethrows I/O failures as
     * IOException rather than as InvalidProtocolBufferException.
     */
    public static Range parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Range parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length, then parses exactly that many bytes. This
     * lets several messages be read one after another from the same stream.
     */
    public static Range parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Range parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Range parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Range parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * newBuilder starts from the default instance, so a new builder has neither field set.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Range prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For the default instance there is nothing to copy, so the merge is skipped. Any other
     * instance is merged into a fresh builder, and only its set fields and unknown fields carry
     * over.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder tied to a parent builder, used when this Range is edited as a nested field of an
     * enclosing message; the parent is passed to the superclass constructor.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.validation.Range}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        RangeOrBuilder {
      /**
       * The builder reports the same descriptor and accessor table as Range itself, so reflective
       * field access behaves the same on both.
       */
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return Validation.internal_static_squareup_validation_Range_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Validation.internal_static_squareup_validation_Range_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Range.class, Builder.class);
      }

      // Construct using Range.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Range has no message-typed fields, so there are no nested field builders to create and the
       * body of this check is empty.
       */
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets both values to 0.0 and clears both presence bits, making later builds equal to the
       * default instance apart from any unknown fields.
       */
      public Builder clear() {
        super.clear();
        min_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000001);
        max_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Validation.internal_static_squareup_validation_Range_descriptor;
      }

      public Range getDefaultInstanceForType() {
        return Range.getDefaultInstance();
      }

      /**
       * Since Range.isInitialized always returns true, build never throws here and returns the
       * same thing as buildPartial.
       */
      public Range build() {
        Range result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose bits are set, then gives the result a bit set rebuilt from
       * those copies. A field that was never set therefore stays at 0.0 and reads as absent in the
       * new message.
       */
      public Range buildPartial() {
        Range result = new Range(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.min_ = min_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.max_ = max_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * A Range argument takes the typed merge below. Any other message goes through the
       * superclass's generic descriptor-based merge.
       */
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof Range) {
          return mergeFrom((Range)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rule: a field set in other overwrites this builder's value, and an unset field
       * leaves it alone. For example, a builder with min = 1 merged with a message holding only
       * max = 5 ends with min = 1 and max = 5. The default instance is skipped early because it
       * has nothing to contribute.
       */
      public Builder mergeFrom(Range other) {
        if (other == Range.getDefaultInstance()) return this;
        if (other.hasMin()) {
          setMin(other.getMin());
        }
        if (other.hasMax()) {
          setMax(other.getMax());
        }
        // Unknown fields are combined with this builder's own rather than replaced. onChanged then
        // notifies any parent builder of the edit.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * With no required fields, a builder is always complete enough to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder.
       */
      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Range parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error, the fields read before the failure are kept so that the finally
          // block still merges them. The error is then rethrown, as an IOException when it wrapped
          // one. Callers should expect the builder to be partly updated after an exception.
          parsedMessage = (Range) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // parsedMessage is null only when the failure carried no unfinished message; otherwise,
          // successful or not, its fields are merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits use the same layout as the message's (0x1 for min, 0x2 for
       * max), which lets buildPartial copy them directly.
       */
      private int bitField0_;

      private double min_ ;
      /**
       * <code>optional double min = 1;</code>
       */
      public boolean hasMin() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional double min = 1;</code>
       */
      public double getMin() {
        return min_;
      }
      /**
       * <code>optional double min = 1;</code>
       */
      public Builder setMin(double value) {
        bitField0_ |= 0x00000001;
        min_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double min = 1;</code>
       */
      public Builder clearMin() {
        // Clearing also zeroes the value, so getMin reads 0.0 and hasMin reads false.
        bitField0_ = (bitField0_ & ~0x00000001);
        min_ = 0D;
        onChanged();
        return this;
      }

      private double max_ ;
      /**
       * <code>optional double max = 2;</code>
       */
      public boolean hasMax() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional double max = 2;</code>
       */
      public double getMax() {
        return max_;
      }
      /**
       * <code>optional double max = 2;</code>
       */
      public Builder setMax(double value) {
        bitField0_ |= 0x00000002;
        max_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double max = 2;</code>
       */
      public Builder clearMax() {
        bitField0_ = (bitField0_ & ~0x00000002);
        max_ = 0D;
        onChanged();
        return this;
      }
      /**
       * These overrides narrow the return type so that calls can be chained on Builder.
       */
      public final Builder setUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty message with no bits set; its getters return 0.0. newBuilder, toBuilder, the
     * extension defaults and getDefaultInstanceForType all return or start from this object.
     */
    private static final Range DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Range();
    }

    public static Range getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point funnels into parsePartialFrom, which runs the parsing constructor.
     * The field is deprecated in favour of parser() and getParserForType, which return the same
     * object.
     */
    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<Range>
        PARSER = new shadow.com.google.protobuf.AbstractParser<Range>() {
      public Range parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        return new Range(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<Range> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<Range> getParserForType() {
      return PARSER;
    }

    public Range getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The numbers 22300 to 22310 identify these options inside the options messages they extend, so
   * changing one breaks reading of values already stored under it. Scalar extensions are created
   * with a null default here. None of these objects is usable until the static block binds it to
   * its descriptor entry.
   */
  public static final int FIELD_VALIDATORS_FIELD_NUMBER = 22300;
  /**
   * <code>optional string field_validators = 22300;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.String> fieldValidators = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.String.class,
        null);
  /**
   * Message-typed extensions take Range.getDefaultInstance() as their default, so reading one that
   * is absent yields an empty Range rather than null.
   */
  public static final int RANGE_FIELD_NUMBER = 22301;
  /**
   * <code>optional .squareup.validation.Range range = 22301;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      Range> range = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        Range.class,
        Range.getDefaultInstance());
  public static final int REQUIRED_FIELD_NUMBER = 22302;
  /**
   * <code>optional bool required = 22302;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.Boolean> required = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.Boolean.class,
        null);
  /**
   * Stored as a boolean under its own number, 22308, which sits after 22307 even though it is
   * declared beside required.
   */
  public static final int REQUIRED2_FIELD_NUMBER = 22308;
  /**
   * <code>optional bool required2 = 22308;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.Boolean> required2 = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.Boolean.class,
        null);
  public static final int NOT_EMPTY_FIELD_NUMBER = 22303;
  /**
   * <code>optional bool not_empty = 22303;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.Boolean> notEmpty = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.Boolean.class,
        null);
  public static final int MATCHES_PATTERN_FIELD_NUMBER = 22304;
  /**
   * <code>optional string matches_pattern = 22304;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.String> matchesPattern = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.String.class,
        null);
  public static final int LENGTH_FIELD_NUMBER = 22305;
  /**
   * <code>optional .squareup.validation.Range length = 22305;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      Range> length = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        Range.class,
        Range.getDefaultInstance());
  public static final int COLLECTION_SIZE_FIELD_NUMBER = 22306;
  /**
   * <code>optional .squareup.validation.Range collection_size = 22306;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      Range> collectionSize = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        Range.class,
        Range.getDefaultInstance());
  public static final int NON_NEGATIVE_MONEY_FIELD_NUMBER = 22307;
  /**
   * <code>optional bool non_negative_money = 22307;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.Boolean> nonNegativeMoney = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.Boolean.class,
        null);
  /**
   * uint32 maps to a Java Integer, so values above 2147483647 read back as negative numbers.
   */
  public static final int MAP_MAX_SIZE_FIELD_NUMBER = 22309;
  /**
   * <code>optional uint32 map_max_size = 22309;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      java.lang.Integer> mapMaxSize = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.Integer.class,
        null);
  public static final int MAP_KEY_LENGTH_FIELD_NUMBER = 22310;
  /**
   * <code>optional .squareup.validation.Range map_key_length = 22310;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.FieldOptions,
      Range> mapKeyLength = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        Range.class,
        Range.getDefaultInstance());
  /**
   * This reuses 22300, which does not collide with fieldValidators because that one extends
   * FieldOptions while this one extends MessageOptions.
   */
  public static final int MESSAGE_VALIDATORS_FIELD_NUMBER = 22300;
  /**
   * <code>optional string message_validators = 22300;</code>
   */
  public static final
    shadow.com.google.protobuf.GeneratedMessage.GeneratedExtension<
      shadow.com.google.protobuf.DescriptorProtos.MessageOptions,
      java.lang.String> messageValidators = shadow.com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        java.lang.String.class,
        null);

  /**
   * Returns the descriptor that the static block assigns during class initialization.
   */
  public static shadow.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  shadow.com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_validation_Range_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_validation_Range_fieldAccessorTable;
  static {
    // Serialized descriptor of the whole .proto file: the Range type and every extension. It is
    // split into several literals joined with +.
    String[] descriptorData = {
      "\n squareup/common/validation.proto\022\023square" +
      "up.validation\032 google/protobuf/descriptor" +
      ".proto\"!\n\005Range\022\013\n\003min\030\001 \001(\001\022\013\n\003max\030\002 \001(\001" +
      ":9\n\020field_validators\022\035.google.protobuf.Fi" +
      "eldOptions\030\234\256\001 \001(\t:J\n\005range\022\035.google.proto" +
      "buf.FieldOptions\030\235\256\001 \001(\0132\032.squareup.valid" +
      "ation.Range:1\n\010required\022\035.google.protobuf." +
      "FieldOptions\030\236\256\001 \001(\010:2\n\trequired2\022\035.googl" +
      "e.protobuf.FieldOptions\030\244\256\001 \001(\010:2\n\tnot_e" +
      "mpty\022\035.google.protobuf.FieldOptions\030\237\256\001 \001" +
      "(\010:8\n\017matches_pattern\022\035.google.protobuf.F" +
      "ieldOptions\030\240\256\001 \001(\t:K\n\006length\022\035.google.pr" +
      "otobuf.FieldOptions\030\241\256\001 \001(\0132\032.squareup.va" +
      "lidation.Range:T\n\017collection_size\022\035.googl" +
      "e.protobuf.FieldOptions\030\242\256\001 \001(\0132\032.squareu" +
      "p.validation.Range:;\n\022non_negative_money\022" +
      "\035.google.protobuf.FieldOptions\030\243\256\001 \001(\010:5\n" +
      "\014map_max_size\022\035.google.protobuf.FieldOpti" +
      "ons\030\245\256\001 \001(\r:S\n\016map_key_length\022\035.google.pr" +
      "otobuf.FieldOptions\030\246\256\001 \001(\0132\032.squareup.va" +
      "lidation.Range:=\n\022message_validators\022\037.go" +
      "ogle.protobuf.MessageOptions\030\234\256\001 \001(\tB\'\n%" +
      "com.squareup.protos.common.validation"
    };
    // Builds the file descriptor from that data and resolves its import against the descriptor of
    // DescriptorProtos, the type the extensions extend.
    descriptor = shadow.com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new shadow.com.google.protobuf.Descriptors.FileDescriptor[] {
          shadow.com.google.protobuf.DescriptorProtos.getDescriptor(),
        });
    // Range is the only message type in this file, so it sits at index 0.
    internal_static_squareup_validation_Range_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names Min and Max must match the accessor method names on Range and Builder, in field
    // order, or reflective access cannot find them.
    internal_static_squareup_validation_Range_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_validation_Range_descriptor,
        new String[] { "Min", "Max", });
    // Each get(i) binds the i-th extension declared in the descriptor to one Java field, so these
    // indices must follow the descriptor's declaration order. Reordering either side would pair a
    // field with the wrong extension number and type.
    fieldValidators.internalInit(descriptor.getExtensions().get(0));
    range.internalInit(descriptor.getExtensions().get(1));
    required.internalInit(descriptor.getExtensions().get(2));
    required2.internalInit(descriptor.getExtensions().get(3));
    notEmpty.internalInit(descriptor.getExtensions().get(4));
    matchesPattern.internalInit(descriptor.getExtensions().get(5));
    length.internalInit(descriptor.getExtensions().get(6));
    collectionSize.internalInit(descriptor.getExtensions().get(7));
    nonNegativeMoney.internalInit(descriptor.getExtensions().get(8));
    mapMaxSize.internalInit(descriptor.getExtensions().get(9));
    mapKeyLength.internalInit(descriptor.getExtensions().get(10));
    messageValidators.internalInit(descriptor.getExtensions().get(11));
    // The returned value is discarded; the call only makes sure DescriptorProtos has been
    // initialized.
    shadow.com.google.protobuf.DescriptorProtos.getDescriptor();
  }

}
