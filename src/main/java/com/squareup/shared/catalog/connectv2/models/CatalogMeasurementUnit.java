/*
 * Wraps a catalog object holding measurement unit data, giving its precision and its
 * MeasurementUnit, and converts from bytes through the shared registry. The Builder can only be
 * started from one unit kind (custom, area, length, volume, weight or time) or from an existing
 * instance, since its no-argument constructor is private and runs only via this(). The custom
 * unit's name and abbreviation can later be changed, and build() joins the unit payload onto the
 * object builder and wraps the result.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelMeasurementUnit;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.io.IOException;

public final class CatalogMeasurementUnit extends CatalogConnectV2Object
  implements CatalogModelMeasurementUnit<CatalogObject> {
  public CatalogMeasurementUnit(CatalogObject backingObject) {
    super(backingObject);

    // The getters reach into measurement_unit_data without their own null checks and rely on this
    // guard.
    PreconditionUtils.nonNull(backingObject.measurement_unit_data, "Measurement unit data");
  }

  public int getPrecision() {
    return Wire.get(backingObject.measurement_unit_data.precision,
      com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit.DEFAULT_PRECISION);
  }

  public MeasurementUnit getMeasurementUnit() {
    // Returned as stored; no default is substituted, so it is null when the payload has no unit.
    return backingObject.measurement_unit_data.measurement_unit;
  }

  public static CatalogMeasurementUnit fromByteArray(byte[] bytes) throws IOException {
    // The generic parse infers CatalogMeasurementUnit from the return type, so bytes that decode
    // to another catalog type fail here with a ClassCastException.
    return CatalogModelObjectRegistry.INSTANCE.parse(bytes);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelMeasurementUnit.Builder<CatalogMeasurementUnit> {
    private final CatalogObject.Builder backingObject;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit.Builder measurementUnit;

    /** Constructor of Builder used to create custom measurement unit. */
    public Builder(String customUnitName, String customUnitAbbreviation) {
      // Runs the private constructor first so the object type and the empty payload builder exist
      // before the unit is set.
      this();
      MeasurementUnit.Custom customUnit =
        new MeasurementUnit.Custom.Builder().name(customUnitName).abbreviation(customUnitAbbreviation).build();
      // Name and abbreviation go into a Custom message, which is wrapped in a new MeasurementUnit
      // set on the payload builder.
      measurementUnit.measurement_unit(new MeasurementUnit.Builder().custom_unit(customUnit).build());
    }

    /** Constructor of Builder used to create area measurement unit. */
    public Builder(MeasurementUnit.Area area) {
      this();
      measurementUnit.measurement_unit(new MeasurementUnit.Builder().area_unit(area).build());
    }

    /** Constructor of Builder used to create length measurement unit. */
    public Builder(MeasurementUnit.Length length) {
      this();
      measurementUnit.measurement_unit(new MeasurementUnit.Builder().length_unit(length).build());
    }

    /** Constructor of Builder used to create volume measurement unit. */
    public Builder(MeasurementUnit.Volume volume) {
      this();
      measurementUnit.measurement_unit(new MeasurementUnit.Builder().volume_unit(volume).build());
    }

    /** Constructor of Builder used to create weight measurement unit. */
    public Builder(MeasurementUnit.Weight weight) {
      this();
      measurementUnit.measurement_unit(new MeasurementUnit.Builder().weight_unit(weight).build());
    }

    /** Constructor of Builder used to create time measurement unit. */
    public Builder(MeasurementUnit.Time time) {
      this();
      measurementUnit.measurement_unit(new MeasurementUnit.Builder().time_unit(time).build());
    }

    /**
     * Initialize the builder with an already existing CatalogMeasurementUnit.
     */
    public Builder(CatalogMeasurementUnit measurementUnit) {
      this.backingObject = measurementUnit.backingObject.newBuilder();
      // The payload is copied into its own builder; build() writes it back over the copy inside
      // backingObject, so changes made here take precedence.
      this.measurementUnit = measurementUnit.backingObject.measurement_unit_data.newBuilder();
    }

    /**
     * Reached only through this() from the unit-kind constructors; no id is assigned, so callers
     * set one with setId.
     */
    private Builder() {
      backingObject =
        new CatalogObject.Builder().type(CatalogObjectType.MEASUREMENT_UNIT);
      measurementUnit =
        new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit.Builder();
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public Builder setPrecision(int precision) {
      measurementUnit.precision(precision);
      return this;
    }

    /** Update the name of custom unit. */
    public Builder setCustomUnitName(String customUnitName) {
      // The messages are immutable, so the current unit is read, its custom part rebuilt with the
      // new name, and a fresh MeasurementUnit stored; other fields of the unit carry over through
      // newBuilder.
      MeasurementUnit oldMeasurementUnit = measurementUnit.measurement_unit;
      MeasurementUnit.Custom oldCustomUnit = oldMeasurementUnit.custom_unit;
      // Only custom units have a name to change; a unit of another kind has no custom_unit and is
      // refused here before anything is modified.
      PreconditionUtils.nonNull(oldCustomUnit,
        "When setting a name to a CatalogMeasurementUnit, the unit must be a custom unit");
      measurementUnit.measurement_unit(oldMeasurementUnit.newBuilder()
        .custom_unit(oldCustomUnit.newBuilder()
          .name(customUnitName)
          .build())
        .build());
      return this;
    }

    /** Update the abbreviation of custom unit. */
    public Builder setCustomUnitAbbreviation(String customUnitAbbreviation) {
      MeasurementUnit oldMeasurementUnit = measurementUnit.measurement_unit;
      MeasurementUnit.Custom oldCustomUnit = oldMeasurementUnit.custom_unit;
      PreconditionUtils.nonNull(oldCustomUnit,
        "When setting an abbreviation to a CatalogMeasurementUnit, the unit must be a custom unit");
      measurementUnit.measurement_unit(oldMeasurementUnit.newBuilder()
        .custom_unit(oldCustomUnit.newBuilder()
          .abbreviation(customUnitAbbreviation)
          .build())
        .build());
      return this;
    }

    @Override public CatalogMeasurementUnit build() {
      final CatalogObject catalogObject = backingObject.measurement_unit_data(measurementUnit.build()).build();
      return new CatalogMeasurementUnit(catalogObject);
    }
  }
}
