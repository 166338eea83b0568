/*
 * Defines three protobuf message classes and the descriptor they share: ObjectType, which holds
 * nothing but extensions; ObjectId, with an optional string id and an optional ObjectType; and
 * ObjectWrapper, with an optional ObjectId, an optional deleted flag and extensions. Each message
 * is parsed by a private constructor that its PARSER calls, which reads tags until the input ends
 * and passes the extension registry down to nested messages so their extensions parse too.
 * Builders track which fields are set in a bit mask, and buildPartial copies those bits and values
 * into a new immutable message. The outer class's static initializer builds the file descriptor
 * from embedded bytes, plus the per-message accessor tables that reflection uses.
 */
package shadow.com.squareup.api.sync;

/**
 * Outer holder class. The nested messages read its static descriptor fields, so their first
 * getDescriptor or accessor-table call triggers the static initializer at the bottom of this
 * class.
 */
@SuppressWarnings("all")
public final class Sync {
  /**
   * Holder for the generated types; it is never instantiated.
   */
  private Sync() {
  }
  /**
   * Because ExtensionRegistry is a subclass of ExtensionRegistryLite, the cast below selects the
   * Lite overload rather than calling this method again.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (shadow.com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * This file declares no extensions of its own. ObjectType and ObjectWrapper are extended by the
   * files of the synced objects, whose registrars add theirs.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by ObjectType and its Builder. It adds no accessors of its own, so all
   * it exposes are the inherited extension getters such as hasExtension and getExtension.
   */
  public interface ObjectTypeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.api.sync.ObjectType)
      shadow.com.google.protobuf.GeneratedMessageV3.
          ExtendableMessageOrBuilder<ObjectType> {
  }
  /**
   * Protobuf type {@code squareup.api.sync.ObjectType}
   *
   * <pre>
   * The kind of a synced object. It has no fields of its own: each synced proto file names its
   * kinds through an extension.
   * </pre>
   */
  public  static final class ObjectType extends
      shadow.com.google.protobuf.GeneratedMessageV3.ExtendableMessage<
        ObjectType> implements
      // @@protoc_insertion_point(message_implements:squareup.api.sync.ObjectType)
      ObjectTypeOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ObjectType.newBuilder() to construct.
    private ObjectType(shadow.com.google.protobuf.GeneratedMessageV3.ExtendableBuilder<shadow.com.squareup.api.sync.Sync.ObjectType, ?> builder) {
      // The superclass takes the extensions and unknown fields held by the builder; ObjectType has
      // no declared fields to copy.
      super(builder);
    }
    /**
     * Empty instance, used for DEFAULT_INSTANCE and as the starting state of the parsing
     * constructor.
     */
    private ObjectType() {
    }

    /**
     * Hands the runtime a fresh empty ObjectType; nothing is copied from this instance.
     */
    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ObjectType();
    }

    /**
     * Holds the fields read during parsing that matched no registered extension, or those carried
     * over from a builder.
     */
    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one ObjectType from input. Every tag goes to parseUnknownField, which stores it as an
     * extension when extensionRegistry knows that number and as an unknown field otherwise. The
     * loop ends at end of input or when parseUnknownField meets an end-group tag.
     */
    private ObjectType(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      // A null registry fails at once; the PARSER overloads that take no registry pass an empty
      // one, and then every extension stays an unknown field.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as (number << 3) | type, so 0 cannot name a
          // real field; readTag returns it to mark the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Extensions found in extensionRegistry are parsed as fields; the rest stay
              // unknown fields.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                // false means an end-group tag was read, which closes this message when it is
                // nested as a group.
                done = true;
              }
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly parsed message rides on the exception, so Builder.mergeFrom can still merge
        // what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other stream errors are wrapped the same way; Builder.mergeFrom unwraps them back into
        // the original IOException.
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even the unfinished message attached to an
        // exception has its unknown fields set and its extensions frozen.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading Sync's static field here is what first runs Sync's static initializer if nothing
     * else has.
     */
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectType_descriptor;
    }

    /**
     * Binds the reflective accessors on first use by pairing the descriptor with the message and
     * builder classes; ObjectType's table lists no field names, so only extensions are reachable
     * this way.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectType_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.api.sync.Sync.ObjectType.class, shadow.com.squareup.api.sync.Sync.ObjectType.Builder.class);
    }

    /**
     * Cache for isInitialized: -1 not yet checked, 0 false, 1 true. Caching holds because a built
     * message cannot change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // ObjectType declares no fields, so only an extension can leave it uninitialized, for
      // example an extension message with a required field unset.
      if (!extensionsAreInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      shadow.com.google.protobuf.GeneratedMessageV3
        .ExtendableMessage<shadow.com.squareup.api.sync.Sync.ObjectType>.ExtensionWriter
          extensionWriter = newExtensionWriter();
      // writeUntil writes set extensions in ascending number, stopping before the bound; 536870912
      // is 2^29, one above the largest field number protobuf allows, so every extension is
      // written.
      extensionWriter.writeUntil(536870912, output);
      // Unknown fields come last, so a parse followed by writeTo keeps their bytes but may place
      // them after extensions that preceded them on input.
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, -1 meaning not computed. The sum must match exactly what writeTo
     * emits, since an enclosing message writes this size as the length prefix before these bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      size += extensionsSerializedSize();
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares unknown fields and extension values; an object of another class is handed to the
     * generic comparison in the superclass.
     */
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.api.sync.Sync.ObjectType)) {
        return super.equals(obj);
      }
      shadow.com.squareup.api.sync.Sync.ObjectType other = (shadow.com.squareup.api.sync.Sync.ObjectType) obj;

      boolean result = true;
      result = result && unknownFields.equals(other.unknownFields);
      // Two types are equal when they carry the same extension values, so a type built from a
      // constant equals one parsed from the wire.
      result = result &&
          getExtensionFields().equals(other.getExtensionFields());
      return result;
    }

    /**
     * Memoized in memoizedHashCode with 0 as the not-yet-computed mark. The hash starts at 41,
     * becomes 19 * 41 plus the descriptor's hash, then folds in the extension map, and finally 29
     * times that plus the unknown fields' hash, so equal messages hash alike.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = hashFields(hash, getExtensionFields());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.api.sync.Sync.ObjectType parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      // Goes through AbstractParser, which also checks isInitialized on the result and throws
      // InvalidProtocolBufferException when an extension lacks required fields; no registry is
      // given, so extensions stay unknown fields.
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectType parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      // The registry decides which extensions become typed values; the others are kept as unknown
      // fields.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectType parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectType parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE.toBuilder(), which for the default instance yields an empty
     * builder without any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's extensions and unknown fields into a new empty builder; prototype itself
     * stays as it is.
     */
    public static Builder newBuilder(shadow.com.squareup.api.sync.Sync.ObjectType prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check skips a needless merge when this is the shared empty instance; any other
     * message is merged into a fresh builder.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, used when an ObjectType is edited in place
     * inside an enclosing message's builder, so that changes are reported to that parent.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.api.sync.ObjectType}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.ExtendableBuilder<
          shadow.com.squareup.api.sync.Sync.ObjectType, Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.api.sync.ObjectType)
        shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectType_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectType_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.api.sync.Sync.ObjectType.class, shadow.com.squareup.api.sync.Sync.ObjectType.Builder.class);
      }

      // Construct using shadow.com.squareup.api.sync.Sync.ObjectType.newBuilder()
      private Builder() {
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }
      /**
       * Drops every extension and unknown field through the superclass, leaving the builder equal
       * to an empty ObjectType.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectType_descriptor;
      }

      public shadow.com.squareup.api.sync.Sync.ObjectType getDefaultInstanceForType() {
        return shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance();
      }

      /**
       * Unlike buildPartial, refuses a result whose extensions are not all initialized and throws
       * UninitializedMessageException.
       */
      public shadow.com.squareup.api.sync.Sync.ObjectType build() {
        shadow.com.squareup.api.sync.Sync.ObjectType result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The new message takes the builder's extensions through the private constructor; no
       * initialization check happens here.
       */
      public shadow.com.squareup.api.sync.Sync.ObjectType buildPartial() {
        shadow.com.squareup.api.sync.Sync.ObjectType result = new shadow.com.squareup.api.sync.Sync.ObjectType(this);
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      /**
       * Uses the typed merge when other is an ObjectType and otherwise the superclass's
       * field-by-field merge.
       */
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.api.sync.Sync.ObjectType) {
          return mergeFrom((shadow.com.squareup.api.sync.Sync.ObjectType)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the shared default instance changes nothing and returns at once. Extensions merge
       * by the usual protobuf rules: repeated values are appended, message values merged, and
       * other singular values replaced by other's; unknown fields are appended.
       */
      public Builder mergeFrom(shadow.com.squareup.api.sync.Sync.ObjectType other) {
        if (other == shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance()) return this;
        this.mergeExtensionFields(other);
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not cached, unlike the message's check, because the builder can still change.
       */
      public final boolean isInitialized() {
        if (!extensionsAreInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a complete ObjectType and merges it into this builder. If parsing fails, the
       * finally block still merges the part read before the exception, so the builder keeps
       * partial content while the caller sees the IOException.
       */
      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        shadow.com.squareup.api.sync.Sync.ObjectType parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.api.sync.Sync.ObjectType) e.getUnfinishedMessage();
          // unwrapIOException returns the stream's original IOException when the failure came from
          // reading, and the parse exception itself otherwise.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Overridden only so the return type is this Builder; the superclass does the work.
       */
      public final Builder setUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.api.sync.ObjectType)
    }

    // @@protoc_insertion_point(class_scope:squareup.api.sync.ObjectType)
    private static final shadow.com.squareup.api.sync.Sync.ObjectType DEFAULT_INSTANCE;
    static {
      // Shared empty instance. toBuilder, newBuilder and mergeFrom compare against it by identity,
      // not by equals.
      DEFAULT_INSTANCE = new shadow.com.squareup.api.sync.Sync.ObjectType();
    }

    public static shadow.com.squareup.api.sync.Sync.ObjectType getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse of an ObjectType, including nested ones read through readMessage, ends in this
     * parser's parsePartialFrom and so in the stream constructor. parser() is the non-deprecated
     * way to reach it.
     */
    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<ObjectType>
        PARSER = new shadow.com.google.protobuf.AbstractParser<ObjectType>() {
      public ObjectType parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        return new ObjectType(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<ObjectType> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<ObjectType> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.api.sync.Sync.ObjectType getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by ObjectId and its Builder, so code can read id and type from either.
   */
  public interface ObjectIdOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.api.sync.ObjectId)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional string id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>optional string id = 1;</code>
     */
    shadow.com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
     */
    boolean hasType();
    /**
     * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
     */
    shadow.com.squareup.api.sync.Sync.ObjectType getType();
    /**
     * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
     */
    shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder getTypeOrBuilder();
  }
  /**
   * Protobuf type {@code squareup.api.sync.ObjectId}
   *
   * <pre>
   * Names one synced object: its id among the objects of its type.
   * </pre>
   */
  public  static final class ObjectId extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.api.sync.ObjectId)
      ObjectIdOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ObjectId.newBuilder() to construct.
    private ObjectId(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * id_ starts as the empty string and type_ as null, so an unset id reads as "" and an unset
     * type as ObjectType's default instance.
     */
    private ObjectId() {
      id_ = "";
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ObjectId();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one ObjectId. Tag 10 is field 1 with wire type 2 (length-delimited) and tag 18 is
     * field 2 with wire type 2; a field with the right number but another wire type, such as tag
     * 8, matches neither case and is kept as an unknown field. The position of the default branch
     * in the switch has no effect.
     */
    private ObjectId(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The id is stored as raw bytes without any UTF-8 check; getId decodes them only
              // when asked.
              shadow.com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              id_ = bs;
              break;
            }
            case 18: {
              shadow.com.squareup.api.sync.Sync.ObjectType.Builder subBuilder = null;
              // When type has already appeared earlier in the same input, the new occurrence is
              // merged into the earlier one rather than replacing it: two type entries carrying
              // different extensions yield one type holding both.
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = type_.toBuilder();
              }
              // The same registry is passed on, so the type's extensions parse as fields.
              type_ = input.readMessage(shadow.com.squareup.api.sync.Sync.ObjectType.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(type_);
                type_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectId_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectId_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.api.sync.Sync.ObjectId.class, shadow.com.squareup.api.sync.Sync.ObjectId.Builder.class);
    }

    /**
     * Bits: 0x01 id, 0x02 type.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, whichever form was last requested.
     */
    private volatile java.lang.Object id_;
    /**
     * <code>optional string id = 1;</code>
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        shadow.com.google.protobuf.ByteString bs = 
            (shadow.com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes with the String. Invalid bytes stay as they
        // are, so writeTo still sends the bytes that were received, and each getId call decodes
        // them again.
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public shadow.com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes a stored String to UTF-8 and keeps the ByteString in its place, so alternating
      // getId and getIdBytes calls convert back and forth each time.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        shadow.com.google.protobuf.ByteString b = 
            shadow.com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (shadow.com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Null until type is set or parsed; readers go through getType, which never returns null.
     */
    private shadow.com.squareup.api.sync.Sync.ObjectType type_;
    /**
     * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
     */
    public shadow.com.squareup.api.sync.Sync.ObjectType getType() {
      return type_ == null ? shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance() : type_;
    }
    /**
     * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
     */
    public shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder getTypeOrBuilder() {
      return type_ == null ? shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance() : type_;
    }

    /**
     * Only the nested type can fail this check, through its extensions; the id has no requirement.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasType()) {
        if (!getType().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields whose presence bit is set, in field-number order, then the unknown
     * fields. writeString accepts id_ in either String or ByteString form.
     */
    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        shadow.com.google.protobuf.GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getType());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached like ObjectType's size. Example: an ObjectId with only id "ab" set costs
     * computeStringSize(1, "ab") = 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getType());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence is compared before value, so an ObjectId with id set to "" differs from one with no
     * id, although both getId calls return "". Objects of other classes go to the superclass
     * comparison.
     */
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.api.sync.Sync.ObjectId)) {
        return super.equals(obj);
      }
      shadow.com.squareup.api.sync.Sync.ObjectId other = (shadow.com.squareup.api.sync.Sync.ObjectId) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && getId()
            .equals(other.getId());
      }
      result = result && (hasType() == other.hasType());
      if (hasType()) {
        result = result && getType()
            .equals(other.getType());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Each present field adds its field number before its value (37 * hash + number, then 53 *
     * hash + value hash), so the same value hash in id and in type weighs differently. The result
     * is cached in memoizedHashCode, where 0 means not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasId()) {
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
      }
      if (hasType()) {
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getType().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.api.sync.Sync.ObjectId parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectId parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectId parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectId parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.api.sync.Sync.ObjectId prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.api.sync.ObjectId}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.api.sync.ObjectId)
        shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectId_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectId_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.api.sync.Sync.ObjectId.class, shadow.com.squareup.api.sync.Sync.ObjectId.Builder.class);
      }

      // Construct using shadow.com.squareup.api.sync.Sync.ObjectId.newBuilder()
      private Builder() {
        // Only when the runtime's alwaysUseFieldBuilders flag is set is the nested type builder
        // created up front; otherwise it appears on the first getTypeBuilder call.
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getTypeFieldBuilder();
        }
      }
      /**
       * Resets both fields and their presence bits. An existing nested type builder is cleared in
       * place rather than dropped, so a builder obtained earlier from getTypeBuilder stays
       * attached.
       */
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (typeBuilder_ == null) {
          type_ = null;
        } else {
          typeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectId_descriptor;
      }

      public shadow.com.squareup.api.sync.Sync.ObjectId getDefaultInstanceForType() {
        return shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when the type's extensions are not initialized;
       * buildPartial does not check.
       */
      public shadow.com.squareup.api.sync.Sync.ObjectId build() {
        shadow.com.squareup.api.sync.Sync.ObjectId result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies presence bits one by one into the new message. id_ is copied even when its bit is
       * clear, which readers ignore because they check hasId; type is taken from the nested
       * builder when one exists.
       */
      public shadow.com.squareup.api.sync.Sync.ObjectId buildPartial() {
        shadow.com.squareup.api.sync.Sync.ObjectId result = new shadow.com.squareup.api.sync.Sync.ObjectId(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          if (typeBuilder_ == null) {
            result.type_ = type_;
          } else {
            // Builds the nested ObjectType from the nested builder's current state.
            result.type_ = typeBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.api.sync.Sync.ObjectId) {
          return mergeFrom((shadow.com.squareup.api.sync.Sync.ObjectId)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A set id in other replaces this builder's id, copied in whichever form other holds it; a
       * set type is merged into the current one through mergeType. Example: this has id "a" and
       * other has id "b", so the result has "b"; fields unset in other leave this builder's values
       * alone.
       */
      public Builder mergeFrom(shadow.com.squareup.api.sync.Sync.ObjectId other) {
        if (other == shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasType()) {
          mergeType(other.getType());
        }
        // Unknown fields from other are appended after this builder's own.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same check as the message's, but recomputed each call since the builder can change.
       */
      public final boolean isInitialized() {
        if (hasType()) {
          if (!getType().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Merges a parsed ObjectId; on failure the partly read message is still merged before the
       * exception propagates, as for ObjectType.
       */
      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        shadow.com.squareup.api.sync.Sync.ObjectId parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.api.sync.Sync.ObjectId) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits of the builder, laid out as in the message, so buildPartial can copy them
       * bit for bit.
       */
      private int bitField0_;

      /**
       * Starts as ""; like the message's id_ it holds either a String or a ByteString.
       */
      private java.lang.Object id_ = "";
      /**
       * <code>optional string id = 1;</code>
       */
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          shadow.com.google.protobuf.ByteString bs =
              (shadow.com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            id_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public shadow.com.google.protobuf.ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          shadow.com.google.protobuf.ByteString b = 
              shadow.com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (shadow.com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        // Null is rejected; the String is kept as given and encoded to UTF-8 only when bytes are
        // needed.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder clearId() {
        // Takes the empty string from the default instance and clears the presence bit, so hasId
        // becomes false.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setIdBytes(
          shadow.com.google.protobuf.ByteString value) {
        // Stores the bytes without a UTF-8 check; getId later decodes them and caches the String
        // only if they are valid.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      /**
       * type_ and typeBuilder_ are never used together: once typeBuilder_ exists, type_ is nulled
       * and every read and write goes through typeBuilder_.
       */
      private shadow.com.squareup.api.sync.Sync.ObjectType type_ = null;
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.api.sync.Sync.ObjectType, shadow.com.squareup.api.sync.Sync.ObjectType.Builder, shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder> typeBuilder_;
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public shadow.com.squareup.api.sync.Sync.ObjectType getType() {
        // Reads from whichever holder is active; never null, falling back to the default instance.
        if (typeBuilder_ == null) {
          return type_ == null ? shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance() : type_;
        } else {
          return typeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public Builder setType(shadow.com.squareup.api.sync.Sync.ObjectType value) {
        // Replaces any earlier type outright, where mergeType would combine them. The presence bit
        // is set in both branches.
        if (typeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          type_ = value;
          onChanged();
        } else {
          typeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public Builder setType(
          shadow.com.squareup.api.sync.Sync.ObjectType.Builder builderForValue) {
        // build() on the given builder throws if its extensions are not initialized, before
        // anything here changes.
        if (typeBuilder_ == null) {
          type_ = builderForValue.build();
          onChanged();
        } else {
          typeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public Builder mergeType(shadow.com.squareup.api.sync.Sync.ObjectType value) {
        // Merges value into the current type only when one is set and is not the shared default
        // instance; otherwise value is adopted as it is. Example: with no type set, mergeType(t)
        // leaves type equal to t; with a type holding extension A, merging t holding B gives a
        // type with both A and B.
        if (typeBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              type_ != null &&
              type_ != shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance()) {
            type_ =
              shadow.com.squareup.api.sync.Sync.ObjectType.newBuilder(type_).mergeFrom(value).buildPartial();
          } else {
            type_ = value;
          }
          onChanged();
        } else {
          typeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public Builder clearType() {
        // Clears the nested builder in place if there is one, so earlier handles to it stay valid,
        // and drops the presence bit.
        if (typeBuilder_ == null) {
          type_ = null;
          onChanged();
        } else {
          typeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public shadow.com.squareup.api.sync.Sync.ObjectType.Builder getTypeBuilder() {
        // Marks type as present before any change is made, so even an untouched builder returned
        // here makes hasType true and writes an empty type.
        bitField0_ |= 0x00000002;
        onChanged();
        return getTypeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.api.sync.ObjectType type = 2;</code>
       */
      public shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder getTypeOrBuilder() {
        // Returns the nested builder's live view when it exists, so the result can change with
        // later edits; otherwise the stored message or the default.
        if (typeBuilder_ != null) {
          return typeBuilder_.getMessageOrBuilder();
        } else {
          return type_ == null ?
              shadow.com.squareup.api.sync.Sync.ObjectType.getDefaultInstance() : type_;
        }
      }
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.api.sync.Sync.ObjectType, shadow.com.squareup.api.sync.Sync.ObjectType.Builder, shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder> 
          getTypeFieldBuilder() {
        // Created on first call, seeded with the current type and tied to this builder as parent;
        // type_ is then nulled so that the nested builder alone holds the value.
        if (typeBuilder_ == null) {
          typeBuilder_ = new shadow.com.google.protobuf.SingleFieldBuilderV3<
              shadow.com.squareup.api.sync.Sync.ObjectType, shadow.com.squareup.api.sync.Sync.ObjectType.Builder, shadow.com.squareup.api.sync.Sync.ObjectTypeOrBuilder>(
                  getType(),
                  getParentForChildren(),
                  isClean());
          type_ = null;
        }
        return typeBuilder_;
      }
      public final Builder setUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.api.sync.ObjectId)
    }

    // @@protoc_insertion_point(class_scope:squareup.api.sync.ObjectId)
    private static final shadow.com.squareup.api.sync.Sync.ObjectId DEFAULT_INSTANCE;
    static {
      // Empty ObjectId: id "", type unset, no presence bits.
      DEFAULT_INSTANCE = new shadow.com.squareup.api.sync.Sync.ObjectId();
    }

    public static shadow.com.squareup.api.sync.Sync.ObjectId getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Used by parseFrom, by Builder.mergeFrom and by ObjectWrapper's parsing of its nested
     * object_id; every path reaches the stream constructor.
     */
    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<ObjectId>
        PARSER = new shadow.com.google.protobuf.AbstractParser<ObjectId>() {
      public ObjectId parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        return new ObjectId(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<ObjectId> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<ObjectId> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.api.sync.Sync.ObjectId getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view shared by ObjectWrapper and its Builder; it inherits the extension getters, through
   * which the object's content is read.
   */
  public interface ObjectWrapperOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.api.sync.ObjectWrapper)
      shadow.com.google.protobuf.GeneratedMessageV3.
          ExtendableMessageOrBuilder<ObjectWrapper> {

    /**
     * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
     */
    boolean hasObjectId();
    /**
     * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
     */
    shadow.com.squareup.api.sync.Sync.ObjectId getObjectId();
    /**
     * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
     */
    shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder getObjectIdOrBuilder();

    /**
     * <code>optional bool deleted = 2;</code>
     */
    boolean hasDeleted();
    /**
     * <code>optional bool deleted = 2;</code>
     */
    boolean getDeleted();
  }
  /**
   * Protobuf type {@code squareup.api.sync.ObjectWrapper}
   *
   * <pre>
   * One synced object as it is sent and stored: its id, whether it was deleted, and its content
   * in the extension that its proto file declares for it.
   * </pre>
   */
  public  static final class ObjectWrapper extends
      shadow.com.google.protobuf.GeneratedMessageV3.ExtendableMessage<
        ObjectWrapper> implements
      // @@protoc_insertion_point(message_implements:squareup.api.sync.ObjectWrapper)
      ObjectWrapperOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ObjectWrapper.newBuilder() to construct.
    private ObjectWrapper(shadow.com.google.protobuf.GeneratedMessageV3.ExtendableBuilder<shadow.com.squareup.api.sync.Sync.ObjectWrapper, ?> builder) {
      super(builder);
    }
    private ObjectWrapper() {
      // deleted_ starts false and objectId_ null, so an unset flag reads false and an unset id
      // reads as ObjectId's default instance.
      deleted_ = false;
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ObjectWrapper();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one ObjectWrapper. Tag 10 is field 1 (object_id) with wire type 2, and tag 16 is
     * field 2 (deleted) with wire type 0, a varint; any other tag, including these field numbers
     * with another wire type, goes to parseUnknownField.
     */
    private ObjectWrapper(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // The object's content arrives here as an extension. It is parsed as a field only
              // when extensionRegistry holds that extension; otherwise it stays an unknown field.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              shadow.com.squareup.api.sync.Sync.ObjectId.Builder subBuilder = null;
              // A repeated object_id in the same input is merged into the earlier one, so their id
              // and type fields combine rather than the later entry replacing the whole.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = objectId_.toBuilder();
              }
              // The registry goes down to ObjectId and from there to its ObjectType, so extensions
              // of the type parse as fields as well.
              objectId_ = input.readMessage(shadow.com.squareup.api.sync.Sync.ObjectId.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(objectId_);
                objectId_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              // A repeated deleted entry overwrites the earlier value; the last one in the input
              // wins.
              bitField0_ |= 0x00000002;
              deleted_ = input.readBool();
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectWrapper_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectWrapper_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.api.sync.Sync.ObjectWrapper.class, shadow.com.squareup.api.sync.Sync.ObjectWrapper.Builder.class);
    }

    /**
     * Bits: 0x01 object_id, 0x02 deleted.
     */
    private int bitField0_;
    public static final int OBJECT_ID_FIELD_NUMBER = 1;
    private shadow.com.squareup.api.sync.Sync.ObjectId objectId_;
    /**
     * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
     */
    public boolean hasObjectId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
     */
    public shadow.com.squareup.api.sync.Sync.ObjectId getObjectId() {
      // Never null: falls back to the default ObjectId when object_id was not set.
      return objectId_ == null ? shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance() : objectId_;
    }
    /**
     * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
     */
    public shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder getObjectIdOrBuilder() {
      return objectId_ == null ? shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance() : objectId_;
    }

    public static final int DELETED_FIELD_NUMBER = 2;
    private boolean deleted_;
    /**
     * <code>optional bool deleted = 2;</code>
     */
    public boolean hasDeleted() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bool deleted = 2;</code>
     */
    public boolean getDeleted() {
      // Returns false both when deleted is unset and when it was set to false; hasDeleted
      // separates the two.
      return deleted_;
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Checks the nested object id first, which in turn checks its type's extensions, then this
     * message's own extensions; the first failure is cached as 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasObjectId()) {
        if (!getObjectId().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (!extensionsAreInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Declared fields are written only when their bit is set. Example: an ObjectWrapper with only
     * deleted set to true and nothing else writes tag 16 and then the varint 1, two bytes in all.
     */
    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      shadow.com.google.protobuf.GeneratedMessageV3
        .ExtendableMessage<shadow.com.squareup.api.sync.Sync.ObjectWrapper>.ExtensionWriter
          extensionWriter = newExtensionWriter();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getObjectId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, deleted_);
      }
      // Extensions follow the declared fields, in field number order.
      extensionWriter.writeUntil(536870912, output);
      unknownFields.writeTo(output);
    }

    /**
     * Adds the sizes in the same order writeTo writes them; computeBoolSize(2, deleted_) is always
     * 2, one tag byte and one value byte.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getObjectId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, deleted_);
      }
      size += extensionsSerializedSize();
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence and value are compared for each declared field, so a deleted flag set to false
     * differs from an unset one; then unknown fields and extension values must match. Objects of
     * other classes go to the superclass.
     */
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.api.sync.Sync.ObjectWrapper)) {
        return super.equals(obj);
      }
      shadow.com.squareup.api.sync.Sync.ObjectWrapper other = (shadow.com.squareup.api.sync.Sync.ObjectWrapper) obj;

      boolean result = true;
      result = result && (hasObjectId() == other.hasObjectId());
      if (hasObjectId()) {
        result = result && getObjectId()
            .equals(other.getObjectId());
      }
      result = result && (hasDeleted() == other.hasDeleted());
      if (hasDeleted()) {
        result = result && (getDeleted()
            == other.getDeleted());
      }
      result = result && unknownFields.equals(other.unknownFields);
      result = result &&
          getExtensionFields().equals(other.getExtensionFields());
      return result;
    }

    /**
     * Same scheme as ObjectId's hash, with the extension map folded in by hashFields before the
     * unknown fields; cached in memoizedHashCode, 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasObjectId()) {
        hash = (37 * hash) + OBJECT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getObjectId().hashCode();
      }
      if (hasDeleted()) {
        hash = (37 * hash) + DELETED_FIELD_NUMBER;
        hash = (53 * hash) + shadow.com.google.protobuf.Internal.hashBoolean(
            getDeleted());
      }
      hash = hashFields(hash, getExtensionFields());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.api.sync.Sync.ObjectWrapper parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectWrapper parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectWrapper parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.api.sync.Sync.ObjectWrapper parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.api.sync.Sync.ObjectWrapper prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.api.sync.ObjectWrapper}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.ExtendableBuilder<
          shadow.com.squareup.api.sync.Sync.ObjectWrapper, Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.api.sync.ObjectWrapper)
        shadow.com.squareup.api.sync.Sync.ObjectWrapperOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectWrapper_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectWrapper_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.api.sync.Sync.ObjectWrapper.class, shadow.com.squareup.api.sync.Sync.ObjectWrapper.Builder.class);
      }

      // Construct using shadow.com.squareup.api.sync.Sync.ObjectWrapper.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getObjectIdFieldBuilder();
        }
      }
      /**
       * Resets object id, deleted and their bits; the superclass clears extensions and unknown
       * fields. An existing nested object-id builder is cleared in place, so handles to it stay
       * attached.
       */
      public Builder clear() {
        super.clear();
        if (objectIdBuilder_ == null) {
          objectId_ = null;
        } else {
          objectIdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        deleted_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.api.sync.Sync.internal_static_squareup_api_sync_ObjectWrapper_descriptor;
      }

      public shadow.com.squareup.api.sync.Sync.ObjectWrapper getDefaultInstanceForType() {
        return shadow.com.squareup.api.sync.Sync.ObjectWrapper.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when the object id's type or any extension is not
       * initialized.
       */
      public shadow.com.squareup.api.sync.Sync.ObjectWrapper build() {
        shadow.com.squareup.api.sync.Sync.ObjectWrapper result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies presence bits and values into a new message; the nested object-id builder, if any,
       * is built here.
       */
      public shadow.com.squareup.api.sync.Sync.ObjectWrapper buildPartial() {
        shadow.com.squareup.api.sync.Sync.ObjectWrapper result = new shadow.com.squareup.api.sync.Sync.ObjectWrapper(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          if (objectIdBuilder_ == null) {
            result.objectId_ = objectId_;
          } else {
            result.objectId_ = objectIdBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // deleted_ is copied whether or not its bit is set; readers rely on hasDeleted for
        // presence.
        result.deleted_ = deleted_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.api.sync.Sync.ObjectWrapper) {
          return mergeFrom((shadow.com.squareup.api.sync.Sync.ObjectWrapper)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges field by field: a set object id is merged into the current one, a set deleted flag
       * overwrites this builder's flag, and extensions and unknown fields follow the usual merge
       * rules. Example: if this builder has deleted true and other leaves deleted unset, the
       * result keeps true.
       */
      public Builder mergeFrom(shadow.com.squareup.api.sync.Sync.ObjectWrapper other) {
        if (other == shadow.com.squareup.api.sync.Sync.ObjectWrapper.getDefaultInstance()) return this;
        if (other.hasObjectId()) {
          mergeObjectId(other.getObjectId());
        }
        if (other.hasDeleted()) {
          setDeleted(other.getDeleted());
        }
        this.mergeExtensionFields(other);
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        if (hasObjectId()) {
          if (!getObjectId().isInitialized()) {
            return false;
          }
        }
        if (!extensionsAreInitialized()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        shadow.com.squareup.api.sync.Sync.ObjectWrapper parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.api.sync.Sync.ObjectWrapper) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private shadow.com.squareup.api.sync.Sync.ObjectId objectId_ = null;
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.api.sync.Sync.ObjectId, shadow.com.squareup.api.sync.Sync.ObjectId.Builder, shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder> objectIdBuilder_;
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public boolean hasObjectId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public shadow.com.squareup.api.sync.Sync.ObjectId getObjectId() {
        if (objectIdBuilder_ == null) {
          return objectId_ == null ? shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance() : objectId_;
        } else {
          return objectIdBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public Builder setObjectId(shadow.com.squareup.api.sync.Sync.ObjectId value) {
        if (objectIdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          objectId_ = value;
          onChanged();
        } else {
          objectIdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public Builder setObjectId(
          shadow.com.squareup.api.sync.Sync.ObjectId.Builder builderForValue) {
        if (objectIdBuilder_ == null) {
          objectId_ = builderForValue.build();
          onChanged();
        } else {
          objectIdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public Builder mergeObjectId(shadow.com.squareup.api.sync.Sync.ObjectId value) {
        // Same rule as mergeType: combines with a set, non-default object id, otherwise adopts
        // value. Example: merging an ObjectId holding only a type into one holding only id "x"
        // gives id "x" with that type.
        if (objectIdBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              objectId_ != null &&
              objectId_ != shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance()) {
            objectId_ =
              shadow.com.squareup.api.sync.Sync.ObjectId.newBuilder(objectId_).mergeFrom(value).buildPartial();
          } else {
            objectId_ = value;
          }
          onChanged();
        } else {
          objectIdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public Builder clearObjectId() {
        if (objectIdBuilder_ == null) {
          objectId_ = null;
          onChanged();
        } else {
          objectIdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public shadow.com.squareup.api.sync.Sync.ObjectId.Builder getObjectIdBuilder() {
        // Sets the presence bit before any edit, so an untouched returned builder still makes
        // hasObjectId true and writes an empty object id.
        bitField0_ |= 0x00000001;
        onChanged();
        return getObjectIdFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.api.sync.ObjectId object_id = 1;</code>
       */
      public shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder getObjectIdOrBuilder() {
        if (objectIdBuilder_ != null) {
          return objectIdBuilder_.getMessageOrBuilder();
        } else {
          return objectId_ == null ?
              shadow.com.squareup.api.sync.Sync.ObjectId.getDefaultInstance() : objectId_;
        }
      }
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.api.sync.Sync.ObjectId, shadow.com.squareup.api.sync.Sync.ObjectId.Builder, shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder> 
          getObjectIdFieldBuilder() {
        // Created on first call, seeded from the current object id and tied to this builder as
        // parent; objectId_ is then nulled so the nested builder alone holds the value.
        if (objectIdBuilder_ == null) {
          objectIdBuilder_ = new shadow.com.google.protobuf.SingleFieldBuilderV3<
              shadow.com.squareup.api.sync.Sync.ObjectId, shadow.com.squareup.api.sync.Sync.ObjectId.Builder, shadow.com.squareup.api.sync.Sync.ObjectIdOrBuilder>(
                  getObjectId(),
                  getParentForChildren(),
                  isClean());
          objectId_ = null;
        }
        return objectIdBuilder_;
      }

      private boolean deleted_ ;
      /**
       * <code>optional bool deleted = 2;</code>
       */
      public boolean hasDeleted() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional bool deleted = 2;</code>
       */
      public boolean getDeleted() {
        return deleted_;
      }
      /**
       * <code>optional bool deleted = 2;</code>
       */
      public Builder setDeleted(boolean value) {
        // Sets presence even for false, so an explicit false is written as two bytes while an
        // unset flag writes nothing.
        bitField0_ |= 0x00000002;
        deleted_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool deleted = 2;</code>
       */
      public Builder clearDeleted() {
        // Clears presence and resets the value to false, so the field is left out of the encoded
        // message.
        bitField0_ = (bitField0_ & ~0x00000002);
        deleted_ = false;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.api.sync.ObjectWrapper)
    }

    // @@protoc_insertion_point(class_scope:squareup.api.sync.ObjectWrapper)
    private static final shadow.com.squareup.api.sync.Sync.ObjectWrapper DEFAULT_INSTANCE;
    static {
      // Empty ObjectWrapper: no object id, deleted unset, no extensions.
      DEFAULT_INSTANCE = new shadow.com.squareup.api.sync.Sync.ObjectWrapper();
    }

    public static shadow.com.squareup.api.sync.Sync.ObjectWrapper getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<ObjectWrapper>
        PARSER = new shadow.com.google.protobuf.AbstractParser<ObjectWrapper>() {
      public ObjectWrapper parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        return new ObjectWrapper(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<ObjectWrapper> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<ObjectWrapper> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.api.sync.Sync.ObjectWrapper getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static initializer below and read by the nested classes' getDescriptor
   * and internalGetFieldAccessorTable methods.
   */
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_api_sync_ObjectType_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_api_sync_ObjectType_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_api_sync_ObjectId_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_api_sync_ObjectId_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_api_sync_ObjectWrapper_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_api_sync_ObjectWrapper_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static initializer; the first access to this class
   * runs that initializer before returning.
   */
  public static shadow.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  shadow.com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The file descriptor in protobuf's binary form (squareup/api/sync.proto: ObjectType and
    // ObjectWrapper take extensions from 100 up; ObjectId has id = 1 and type = 2; ObjectWrapper
    // has object_id = 1 and deleted = 2). It is parsed as bytes, so it must not be edited by hand.
    java.lang.String[] descriptorData = {
      "\n\027squareup/api/sync.proto\022\021squareup.api." +
      "sync\"\026\n\nObjectType*\010\010d\020\200\200\200\200\002\"C\n\010ObjectId" +
      "\022\n\n\002id\030\001 \001(\t\022+\n\004type\030\002 \001(\0132\035.squareup.ap" +
      "i.sync.ObjectType\"Z\n\rObjectWrapper\022.\n\tob" +
      "ject_id\030\001 \001(\0132\033.squareup.api.sync.Object" +
      "Id\022\017\n\007deleted\030\002 \001(\010*\010\010d\020\200\200\200\200\002B\027\n\025com.squ" +
      "areup.api.sync"
    };
    // Parses the embedded descriptor bytes into a FileDescriptor; the empty array states that this
    // proto file depends on no other. If the bytes failed to parse, class initialization would
    // fail, and with it every nested message class.
    descriptor = shadow.com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new shadow.com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Message types by position in declaration order: 0 ObjectType, 1 ObjectId, 2 ObjectWrapper.
    internal_static_squareup_api_sync_ObjectType_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The name list gives the camel-case field names from which reflective accessors are looked
    // up, for example "Id" binds getId, hasId and setId; it is empty for ObjectType because
    // ObjectType has only extensions.
    internal_static_squareup_api_sync_ObjectType_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_api_sync_ObjectType_descriptor,
        new java.lang.String[] { });
    internal_static_squareup_api_sync_ObjectId_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names must follow the fields' declaration order in the descriptor: Id for field 1, then Type
    // for field 2.
    internal_static_squareup_api_sync_ObjectId_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_api_sync_ObjectId_descriptor,
        new java.lang.String[] { "Id", "Type", });
    internal_static_squareup_api_sync_ObjectWrapper_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Same pairing for ObjectWrapper: ObjectId for field 1, then Deleted for field 2; its
    // extensions need no entry here.
    internal_static_squareup_api_sync_ObjectWrapper_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_api_sync_ObjectWrapper_descriptor,
        new java.lang.String[] { "ObjectId", "Deleted", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
