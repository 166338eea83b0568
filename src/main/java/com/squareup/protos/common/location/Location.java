/*
 * Holds the protobuf-java outer class Location, whose nested GlobalAddress message declares no
 * fields, and the static file descriptor that both rely on. The static initializer at the end
 * builds the file descriptor from serialized data, takes its first message type and creates a
 * field accessor table; the message and its Builder read both through getDescriptor and
 * internalGetFieldAccessorTable. The message keeps only unknown fields: parsing routes every tag
 * into them, and its size, equality, hash and serialized output are all derived from them alone.
 * It does not reference the Wire GlobalAddress class in this package, and the two share no state.
 */
package com.squareup.protos.common.location;

@SuppressWarnings("all")
public final class Location {
  /**
   * Not instantiable; the class only carries static members and nested types.
   */
  private Location() {
  }

  /**
   * Adds nothing to the registry.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts up to the Lite registry and delegates, so both overloads have the same effect.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (shadow.com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view implemented by both the message and its Builder; it adds nothing beyond
   * MessageOrBuilder.
   */
  public interface GlobalAddressOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.location.GlobalAddress)
      shadow.com.google.protobuf.MessageOrBuilder {
  }

  /**
   * Protobuf type {@code squareup.common.location.GlobalAddress}
   */
  public static final class GlobalAddress extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.location.GlobalAddress)
      GlobalAddressOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GlobalAddress.newBuilder() to construct.
    private GlobalAddress(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Only the unknown fields are taken from the builder by the superclass, since the message
      // has no fields of its own.
      super(builder);
    }

    /**
     * Creates the empty message used for DEFAULT_INSTANCE and by newInstance.
     */
    private GlobalAddress() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GlobalAddress();
    }

    /**
     * Reading this static field of Location runs Location's static initializer if it has not run
     * yet, so the descriptor is built before it is returned.
     */
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.squareup.protos.common.location.Location.internal_static_squareup_common_location_GlobalAddress_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the table to the message and Builder classes on first
     * use; with an empty field-name list, no field accessors are created.
     */
    @java.lang.Override
    protected shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.squareup.protos.common.location.Location.internal_static_squareup_common_location_GlobalAddress_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.squareup.protos.common.location.Location.GlobalAddress.class, com.squareup.protos.common.location.Location.GlobalAddress.Builder.class);
    }

    /**
     * Caches the isInitialized answer: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * With no required fields there is nothing to check, so the first call stores 1 and every call
     * returns true.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the unknown fields, so whatever fields were kept while parsing are written back
     * out.
     */
    @java.lang.Override
    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getUnknownFields().writeTo(output);
    }

    /**
     * Caches the size in memoizedSize, with -1 meaning not yet computed; the size is simply that
     * of the unknown fields.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * An object of another type is compared by the superclass instead; two messages of this type
     * are equal exactly when their unknown fields are equal.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.squareup.protos.common.location.Location.GlobalAddress)) {
        return super.equals(obj);
      }
      com.squareup.protos.common.location.Location.GlobalAddress other = (com.squareup.protos.common.location.Location.GlobalAddress) obj;

      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not yet computed. For descriptor hash d and
     * unknown-field hash u, the result is 29 * (19 * 41 + d) + u = 29 * (779 + d) + u.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static com.squareup.protos.common.location.Location.GlobalAddress parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static com.squareup.protos.common.location.Location.GlobalAddress parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * parseWithIOException rethrows an underlying IOException itself instead of its
     * InvalidProtocolBufferException wrapper.
     */
    public static com.squareup.protos.common.location.Location.GlobalAddress parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A new builder always starts from DEFAULT_INSTANCE.toBuilder(), which returns a plain new
     * Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's unknown fields into a new Builder.
     */
    public static Builder newBuilder(com.squareup.protos.common.location.Location.GlobalAddress prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge for the default instance, which has nothing to copy.
     */
    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Makes a builder attached to a parent builder, so later changes can notify that parent.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code squareup.common.location.GlobalAddress}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.location.GlobalAddress)
        com.squareup.protos.common.location.Location.GlobalAddressOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.squareup.protos.common.location.Location.internal_static_squareup_common_location_GlobalAddress_descriptor;
      }

      @java.lang.Override
      protected shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.squareup.protos.common.location.Location.internal_static_squareup_common_location_GlobalAddress_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.squareup.protos.common.location.Location.GlobalAddress.class, com.squareup.protos.common.location.Location.GlobalAddress.Builder.class);
      }

      // Construct using com.squareup.protos.common.location.Location.GlobalAddress.newBuilder()
      private Builder() {
      }

      /**
       * onChanged calls on this builder propagate to the given parent.
       */
      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }

      /**
       * Only the superclass state, including unknown fields, is reset, since the Builder holds no
       * fields of its own.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        return this;
      }

      @java.lang.Override
      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.squareup.protos.common.location.Location.internal_static_squareup_common_location_GlobalAddress_descriptor;
      }

      @java.lang.Override
      public com.squareup.protos.common.location.Location.GlobalAddress getDefaultInstanceForType() {
        return com.squareup.protos.common.location.Location.GlobalAddress.getDefaultInstance();
      }

      @java.lang.Override
      public com.squareup.protos.common.location.Location.GlobalAddress build() {
        com.squareup.protos.common.location.Location.GlobalAddress result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message from the builder's current unknown fields, then calls onBuilt so a
       * builder attached to a parent is marked as built.
       */
      @java.lang.Override
      public com.squareup.protos.common.location.Location.GlobalAddress buildPartial() {
        com.squareup.protos.common.location.Location.GlobalAddress result = new com.squareup.protos.common.location.Location.GlobalAddress(this);
        onBuilt();
        return result;
      }

      /**
       * A same-type message takes the direct overload below; any other Message is merged
       * reflectively by the superclass.
       */
      @java.lang.Override
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof com.squareup.protos.common.location.Location.GlobalAddress) {
          return mergeFrom((com.squareup.protos.common.location.Location.GlobalAddress)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing and returns at once. Otherwise only unknown
       * fields are merged, and onChanged notifies any parent builder.
       */
      public Builder mergeFrom(com.squareup.protos.common.location.Location.GlobalAddress other) {
        if (other == com.squareup.protos.common.location.Location.GlobalAddress.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 at end of input or an end-group tag; every tag becomes an unknown
       * field, because the type declares none. A null registry is rejected before any input is
       * read.
       */
      @java.lang.Override
      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          // An IOException carried inside the parse exception is rethrown as itself.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder still learns of the partial merge.
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public final Builder setUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:squareup.common.location.GlobalAddress)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.location.GlobalAddress)
    private static final com.squareup.protos.common.location.Location.GlobalAddress DEFAULT_INSTANCE;
    static {
      // Single shared empty instance; newBuilder, toBuilder and mergeFrom compare against it by
      // identity.
      DEFAULT_INSTANCE = new com.squareup.protos.common.location.Location.GlobalAddress();
    }

    public static com.squareup.protos.common.location.Location.GlobalAddress getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by merging the input into a new builder. On failure, the partially read message is
     * attached to the thrown exception so a caller can see what was read before the error.
     */
    private static final shadow.com.google.protobuf.Parser<GlobalAddress>
        PARSER = new shadow.com.google.protobuf.AbstractParser<GlobalAddress>() {
      @java.lang.Override
      public GlobalAddress parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (shadow.com.google.protobuf.UninitializedMessageException e) {
          // Uninitialized-message and plain IOException failures are also converted into
          // InvalidProtocolBufferException, so parsePartialFrom throws only that type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new shadow.com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returns the result without an initialization check; the parseFrom methods of
        // AbstractParser perform that check afterwards.
        return builder.buildPartial();
      }
    };

    public static shadow.com.google.protobuf.Parser<GlobalAddress> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<GlobalAddress> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.squareup.protos.common.location.Location.GlobalAddress getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Both fields are assigned once in the static initializer below, and the message and Builder
   * read them from there.
   */
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_location_GlobalAddress_descriptor;
  private static final
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_location_GlobalAddress_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static initializer.
   */
  public static shadow.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  shadow.com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data for the file; internalBuildGeneratedFileFrom parses these exact
    // bytes, so they must not be edited by hand.
    java.lang.String[] descriptorData = {
      "\n\036squareup/common/location.proto\022\030squareu" +
      "p.common.location\"\017\n\rGlobalAddressB%\n#com" +
      ".squareup.protos.common.location"
    };
    // Builds the file descriptor with an empty dependency array, so it links against no other
    // file.
    descriptor = shadow.com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new shadow.com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Takes the first message type in the file; the message must stay at index 0 for this lookup
    // to refer to it.
    internal_static_squareup_common_location_GlobalAddress_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor table with an empty field-name list, matching a type with no fields; the classes
    // are bound later by ensureFieldAccessorsInitialized.
    internal_static_squareup_common_location_GlobalAddress_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_location_GlobalAddress_descriptor,
        new java.lang.String[] { });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
