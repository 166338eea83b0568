/*
 * Models an item's unit of measure as a closed set of seven variants. Each carries a BackingId and
 * an integer precision, plus either a custom name with an optional abbreviation or a constant from
 * a per-kind enum. Every variant writes its own Android Parcel form: writeToParcel puts the id
 * first, then the precision, then its own payload. The matching CREATOR reads the fields back in
 * that same order to rebuild an equal instance. Enum payloads travel as constant names and are
 * resolved with valueOf on read, so writer and reader must change together whenever a field or
 * constant changes.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId

/**
 * Being sealed lets a when expression over a unit be exhaustive without an else branch, so adding
 * a variant flags every such when at compile time.
 */
sealed class LibraryMeasurementUnit : Parcelable {
  abstract val id: BackingId
  abstract val precision: Int

  /**
   * The only variant holding free text instead of an enum constant.
   */
  data class CustomUnit(
    override val id: BackingId,
    override val precision: Int,
    val name: String,
    val abbreviation: String?,
  ) : LibraryMeasurementUnit() {
    /**
     * Zero means the written data holds no file descriptors; every variant returns the same value.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // The id goes through its own Parcelable writer, and each reader must consume it before
      // anything else.
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      dest.writeString(name)
      // writeString accepts null, so a missing abbreviation comes back as null, while the reader
      // asserts the name with !! because it is never written as null.
      dest.writeString(abbreviation)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CustomUnit> =
        object : Parcelable.Creator<CustomUnit> {
          // Reads id, precision, name, then abbreviation, matching writeToParcel; reordering
          // either side shifts every later field and corrupts the result.
          override fun createFromParcel(parcel: Parcel): CustomUnit {
            return CustomUnit(
              parcel.readParcelable(CustomUnit::class.java.classLoader)!!,
              parcel.readInt(),
              parcel.readString()!!,
              parcel.readString(),
            )
          }

          // The framework fills the returned null slots itself.
          override fun newArray(size: Int): Array<CustomUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  data class WeightUnit(
    override val id: BackingId,
    override val precision: Int,
    val weightType: WeightType,
  ) : LibraryMeasurementUnit() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      // The constant's name is stored rather than its ordinal, so reordering WeightType constants
      // is harmless, but renaming one breaks reading data written before the rename.
      dest.writeString(weightType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<WeightUnit> =
        object : Parcelable.Creator<WeightUnit> {
          // valueOf throws IllegalArgumentException when the stored name matches no WeightType
          // constant, and !! throws if the string is null.
          override fun createFromParcel(parcel: Parcel): WeightUnit {
            return WeightUnit(
              parcel.readParcelable(WeightUnit::class.java.classLoader)!!,
              parcel.readInt(),
              WeightType.valueOf(parcel.readString()!!),
            )
          }

          override fun newArray(size: Int): Array<WeightUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Same wire layout as WeightUnit: id, precision, then the LengthType name.
   */
  data class LengthUnit(
    override val id: BackingId,
    override val precision: Int,
    val lengthType: LengthType,
  ) : LibraryMeasurementUnit() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      dest.writeString(lengthType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<LengthUnit> =
        object : Parcelable.Creator<LengthUnit> {
          override fun createFromParcel(parcel: Parcel): LengthUnit {
            return LengthUnit(
              parcel.readParcelable(LengthUnit::class.java.classLoader)!!,
              parcel.readInt(),
              LengthType.valueOf(parcel.readString()!!),
            )
          }

          override fun newArray(size: Int): Array<LengthUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Same wire layout as WeightUnit, with an AreaType name as the last field.
   */
  data class AreaUnit(
    override val id: BackingId,
    override val precision: Int,
    val areaType: AreaType,
  ) : LibraryMeasurementUnit() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      dest.writeString(areaType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AreaUnit> =
        object : Parcelable.Creator<AreaUnit> {
          override fun createFromParcel(parcel: Parcel): AreaUnit {
            return AreaUnit(
              parcel.readParcelable(AreaUnit::class.java.classLoader)!!,
              parcel.readInt(),
              AreaType.valueOf(parcel.readString()!!),
            )
          }

          override fun newArray(size: Int): Array<AreaUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Same wire layout as WeightUnit, with a VolumeType name as the last field.
   */
  data class VolumeUnit(
    override val id: BackingId,
    override val precision: Int,
    val volumeType: VolumeType,
  ) : LibraryMeasurementUnit() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      dest.writeString(volumeType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<VolumeUnit> =
        object : Parcelable.Creator<VolumeUnit> {
          override fun createFromParcel(parcel: Parcel): VolumeUnit {
            return VolumeUnit(
              parcel.readParcelable(VolumeUnit::class.java.classLoader)!!,
              parcel.readInt(),
              VolumeType.valueOf(parcel.readString()!!),
            )
          }

          override fun newArray(size: Int): Array<VolumeUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Same wire layout as WeightUnit, with a GenericType name as the last field.
   */
  data class GenericUnit(
    override val id: BackingId,
    override val precision: Int,
    val genericType: GenericType,
  ) : LibraryMeasurementUnit() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      dest.writeString(genericType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GenericUnit> =
        object : Parcelable.Creator<GenericUnit> {
          override fun createFromParcel(parcel: Parcel): GenericUnit {
            return GenericUnit(
              parcel.readParcelable(GenericUnit::class.java.classLoader)!!,
              parcel.readInt(),
              GenericType.valueOf(parcel.readString()!!),
            )
          }

          override fun newArray(size: Int): Array<GenericUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Inside this class the name means this nested type, not java.util.concurrent.TimeUnit, so a
   * file importing both must qualify one of them.
   */
  data class TimeUnit(
    override val id: BackingId,
    override val precision: Int,
    val timeType: TimeType,
  ) : LibraryMeasurementUnit() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(id, flags)
      dest.writeInt(precision)
      dest.writeString(timeType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TimeUnit> =
        object : Parcelable.Creator<TimeUnit> {
          override fun createFromParcel(parcel: Parcel): TimeUnit {
            // As in the other enum-backed variants, an unknown or null stored TimeType name makes
            // this read throw instead of producing a unit.
            return TimeUnit(
              parcel.readParcelable(TimeUnit::class.java.classLoader)!!,
              parcel.readInt(),
              TimeType.valueOf(parcel.readString()!!),
            )
          }

          override fun newArray(size: Int): Array<TimeUnit?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
