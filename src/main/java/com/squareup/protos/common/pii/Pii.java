/*
 * Defines four custom options for protobuf field definitions, each an extension of FieldOptions:
 * the booleans redacted and tokenizable, plus normalization and dataSensitivityLevel, whose values
 * are the two nested enums. The extension objects start unbound. The static block parses the
 * embedded descriptor on top of descriptor.proto's and binds each extension by position. Both
 * enums reach their descriptors through Pii.getDescriptor(). Code that parses FieldOptions calls
 * registerAllExtensions on its registry first, so these options come back as typed values instead
 * of unknown fields.
 */
package com.squareup.protos.common.pii;

import shadow.com.google.protobuf.DescriptorProtos;
import shadow.com.google.protobuf.Descriptors;
import shadow.com.google.protobuf.ExtensionRegistry;
import shadow.com.google.protobuf.ExtensionRegistryLite;
import shadow.com.google.protobuf.GeneratedMessage;
import shadow.com.google.protobuf.Internal;
import shadow.com.google.protobuf.ProtocolMessageEnum;

public final class Pii {
  /**
   * These field number constants are published for callers, but the extension objects below take
   * their numbers from the descriptor bound in the static block, not from these constants.
   */
  public static final int REDACTED_FIELD_NUMBER = 22200;

  public static final int TOKENIZABLE_FIELD_NUMBER = 22201;

  public static final int NORMALIZATION_FIELD_NUMBER = 22202;

  public static final int DATA_SENSITIVITY_LEVEL_FIELD_NUMBER = 22206;

  /**
   * Created without a descriptor and unusable until internalInit runs in the static block; field
   * initializers run in textual order, so all four objects exist before that block binds them.
   */
  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions, Boolean>
      redacted = GeneratedMessage.newFileScopedGeneratedExtension(Boolean.class, null);

  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions, Boolean>
      tokenizable = GeneratedMessage.newFileScopedGeneratedExtension(Boolean.class, null);

  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions,
      NormalizationStrategy> normalization = GeneratedMessage.newFileScopedGeneratedExtension(
      NormalizationStrategy.class, null);

  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions,
      DataSensitivityLevel> dataSensitivityLevel = GeneratedMessage.newFileScopedGeneratedExtension(
      DataSensitivityLevel.class, null);

  /**
   * Assigned once by the static block; getDescriptor returns it to the two enums and to callers.
   */
  private static Descriptors.FileDescriptor descriptor;

  private Pii() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(redacted);
    registry.add(tokenizable);
    registry.add(normalization);
    registry.add(dataSensitivityLevel);
  }

  /**
   * The cast selects the ExtensionRegistryLite overload; without it this call would resolve to
   * itself and recurse until the stack overflows.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    String[] descriptorData = {"\n\031squareup/common/pii.proto\022\bsquareup\032 google/pr" +
        "otobuf/descriptor.proto*/\n\025NormalizationStrate" +
        "gy\022\013\n\007DEFAULT\020\001\022\t\n\005EMAIL\020\002*q\n\024DataSensiti" +
        "vityLevel\022\b\n\004NONE\020\001\022\r\n\tBASIC_PII\020\002\022\007\n\003PC" +
        "I\020\003\022\n\n\006SECRET\020\004\022\030\n\024BUSINESS_INFORMATION\020" +
        "\005\022\007\n\003NPI\020\006\022\b\n\004MNPI\020\007:1\n\bredacted\022\035.google" +
        ".protobuf.FieldOptions\030\270\255\001 \001(\b:4\n\013tokeniz" +
        "able\022\035.google.protobuf.FieldOptions\030\271\255\001 \001" +
        "(\b:W\n\rnormalization\022\035.google.protobuf.Fie" +
        "ldOptions\030\272\255\001 \001(\0162\037.squareup.Normalizatio" +
        "nStrategy:_\n\026data_sensitivity_level\022\035.goog" +
        "le.protobuf.FieldOptions\030\276\255\001 \001(\0162\036.square" +
        "up.DataSensitivityLevelB \n\036com.squareup.p" +
        "rotos.common.pii"};
    // descriptor.proto's file descriptor is supplied as the dependency because every option here
    // extends its FieldOptions.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
          DescriptorProtos.getDescriptor(),
        });
    // Extensions are bound by their position in the parsed descriptor, so indices 0 to 3 must
    // match the order in which the data lists them; swapping two indices would attach an option to
    // the wrong descriptor.
    redacted.internalInit(descriptor.getExtensions().get(0));
    tokenizable.internalInit(descriptor.getExtensions().get(1));
    normalization.internalInit(descriptor.getExtensions().get(2));
    dataSensitivityLevel.internalInit(descriptor.getExtensions().get(3));
    DescriptorProtos.getDescriptor();
  }

  public enum NormalizationStrategy implements ProtocolMessageEnum {
    DEFAULT(1),

    EMAIL(2),
    ;

    public static final int DEFAULT_VALUE = 1;

    public static final int EMAIL_VALUE = 2;

    private final int value;

    /**
     * Returns the wire number, which here is the ordinal plus one: DEFAULT has ordinal 0 and
     * number 1.
     */
    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static NormalizationStrategy valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number back to a constant and returns null for any number other than 1 and 2,
     * such as 0 or 3, so callers must handle null.
     */
    public static NormalizationStrategy forNumber(int value) {
      switch (value) {
        case 1: return DEFAULT;
        case 2: return EMAIL;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<NormalizationStrategy> internalGetValueMap() {
      return internalValueMap;
    }

    private static final Internal.EnumLiteMap<NormalizationStrategy>
        internalValueMap =
          new Internal.EnumLiteMap<NormalizationStrategy>() {
            public NormalizationStrategy findValueByNumber(int number) {
              return NormalizationStrategy.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses ordinal() as the index into the descriptor's values, so constant order must match the
      // descriptor: EMAIL, with ordinal 1, maps to the second value.
      return getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Returns the first enum type of the Pii file descriptor; calling Pii.getDescriptor
      // initializes Pii, which builds that descriptor if it does not exist yet.
      return Pii.getDescriptor().getEnumTypes().get(0);
    }

    private static final NormalizationStrategy[] VALUES = values();

    /**
     * Rejects descriptors of other enum types by identity, then maps the descriptor's index to a
     * constant: index 1 gives EMAIL.
     */
    public static NormalizationStrategy valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }

    private NormalizationStrategy(int value) {
      this.value = value;
    }
  }

  public enum DataSensitivityLevel implements ProtocolMessageEnum {
    NONE(1),

    BASIC_PII(2),

    PCI(3),

    SECRET(4),

    BUSINESS_INFORMATION(5),

    NPI(6),

    MNPI(7),
    ;

    public static final int NONE_VALUE = 1;

    public static final int BASIC_PII_VALUE = 2;

    public static final int PCI_VALUE = 3;

    public static final int SECRET_VALUE = 4;

    public static final int BUSINESS_INFORMATION_VALUE = 5;

    public static final int NPI_VALUE = 6;

    public static final int MNPI_VALUE = 7;

    private final int value;

    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static DataSensitivityLevel valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 1 to 7 map to constants in declaration order; 0, negatives and anything above 7 give
     * null.
     */
    public static DataSensitivityLevel forNumber(int value) {
      switch (value) {
        case 1: return NONE;
        case 2: return BASIC_PII;
        case 3: return PCI;
        case 4: return SECRET;
        case 5: return BUSINESS_INFORMATION;
        case 6: return NPI;
        case 7: return MNPI;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DataSensitivityLevel> internalGetValueMap() {
      return internalValueMap;
    }

    private static final Internal.EnumLiteMap<DataSensitivityLevel>
        internalValueMap =
          new Internal.EnumLiteMap<DataSensitivityLevel>() {
            public DataSensitivityLevel findValueByNumber(int number) {
              return DataSensitivityLevel.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Returns the second enum type (index 1) of the Pii file descriptor; the index must agree
      // with the order of enum types in that descriptor.
      return Pii.getDescriptor().getEnumTypes().get(1);
    }

    private static final DataSensitivityLevel[] VALUES = values();

    public static DataSensitivityLevel valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // The descriptor's index doubles as the position in VALUES, so PCI's descriptor, at index 2,
      // returns PCI.
      return VALUES[desc.getIndex()];
    }

    private DataSensitivityLevel(int value) {
      this.value = value;
    }
  }
}
