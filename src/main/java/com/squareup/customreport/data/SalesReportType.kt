package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.DAY
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.DAY_OF_WEEK
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.DISCOUNT
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.HOUR_OF_DAY
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM_CATEGORY
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM_VARIATION
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.ITEM_VARIATION_MEASUREMENT_UNIT
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.MONTH
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.NONE
import com.squareup.protos.beemo.api.v3.reporting.GroupByType.PAYMENT_METHOD_SEPARATED
import com.squareup.protos.beemo.api.v3.reporting.GroupingType

/**
 * Type of report that will be created. Each type of report works in tandem
 * with a list of grouping types.
 */
sealed class SalesReportType private constructor(
  val groupingTypes: List<GroupingType>
) : Parcelable {
  /**
   * Every subtype passes a non-empty list, so this only fails if a new type is added with no
   * groupings. For the singleton objects, that failure would surface as an
   * IllegalArgumentException when the object is first initialized.
   */
  init {
    require(groupingTypes.isNotEmpty()) { "Grouping types can't be empty." }
  }

  /**
   * Aggregated sales report. Contains responses for the date range in one
   * top-level grouping.
   */
  object Aggregate : SalesReportType(listOf(NONE).toGroupingTypes()) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Aggregate> {
      // The int is read only to consume what writeToParcel wrote. Its value is never checked, and
      // the shared instance is returned, so unparceling never creates a second Aggregate. Reads
      // and writes must stay paired or anything after this entry in the parcel is read from the
      // wrong position.
      override fun createFromParcel(parcel: Parcel) =
        Aggregate.also { parcel.readInt() }

      // The array starts with null slots for the caller to fill.
      override fun newArray(size: Int) = arrayOfNulls<Aggregate>(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      // A placeholder so each object writes something; createFromParcel reads and discards it.
      writeInt(1)
    }
  }

  /**
   * Sales by items report. Contains stats by item, broken down by item variation.
   */
  object ItemSales : SalesReportType(
    listOf(
      ITEM,
      ITEM_VARIATION
    ).toGroupingTypes()
  ) {
    override fun describeContents() = 0

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ItemSales> {
        override fun createFromParcel(parcel: Parcel) =
          ItemSales.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<ItemSales>(size)
      }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales by categorized items report. Contains stats by item category,
   * item and item variation. Top level of the group is 'no categories'.
   */
  object CategorizedItemSales : SalesReportType(
    listOf(
      NONE,
      ITEM_CATEGORY,
      ITEM,
      ITEM_VARIATION
    ).toGroupingTypes()
  ) {
    override fun describeContents() = 0

    @JvmField val CREATOR = object : Parcelable.Creator<CategorizedItemSales> {
      override fun createFromParcel(parcel: Parcel) =
        CategorizedItemSales.also { parcel.readInt() }

      override fun newArray(size: Int) = arrayOfNulls<CategorizedItemSales>(size)
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales by categorized items with measurement units report. Contains stats
   * by item category, item and item variation measurement unit.
   * Top level of the group is 'no categories'.
   */
  object CategorizedItemWithMeasurementUnitSales : SalesReportType(
    listOf(
      NONE,
      ITEM_CATEGORY,
      ITEM,
      ITEM_VARIATION_MEASUREMENT_UNIT
    ).toGroupingTypes()
  ) {
    override fun describeContents() = 0

    @JvmField val CREATOR =
      object : Parcelable.Creator<CategorizedItemWithMeasurementUnitSales> {
        override fun createFromParcel(parcel: Parcel) =
          CategorizedItemWithMeasurementUnitSales.also { parcel.readInt() }

        override fun newArray(size: Int) =
          arrayOfNulls<CategorizedItemWithMeasurementUnitSales>(size)
      }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales by items with measurement units report. Contains stats by item,
   * broken down by item variation measurement unit.
   */
  object ItemWithMeasurementUnitSales : SalesReportType(
    listOf(
      ITEM,
      ITEM_VARIATION_MEASUREMENT_UNIT
    ).toGroupingTypes()
  ) {
    override fun describeContents() = 0

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ItemWithMeasurementUnitSales> {
        override fun createFromParcel(parcel: Parcel) =
          ItemWithMeasurementUnitSales.also { parcel.readInt() }

        override fun newArray(size: Int) =
          arrayOfNulls<ItemWithMeasurementUnitSales>(size)
      }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales by item categories report. Contains stats by item category,
   * broken down by item.
   */
  object ItemCategorySales : SalesReportType(
    listOf(
      ITEM_CATEGORY,
      ITEM
    ).toGroupingTypes()
  ) {
    override fun describeContents() = 0

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ItemCategorySales> {
        override fun createFromParcel(parcel: Parcel) =
          ItemCategorySales.also { parcel.readInt() }

        override fun newArray(size: Int) =
          arrayOfNulls<ItemCategorySales>(size)
      }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales by payment methods report. Contains stats by payment method as well
   * as total combined stats.
   */
  object PaymentMethods : SalesReportType(
    listOf(
      NONE,
      PAYMENT_METHOD_SEPARATED
    ).toGroupingTypes()
  ) {
    override fun describeContents() = 0

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel) =
          PaymentMethods.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethods>(size)
      }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales by discounts report. Contains stats by discount.
   */
  object Discounts : SalesReportType(listOf(DISCOUNT).toGroupingTypes()) {
    override fun describeContents() = 0

    @JvmField
    val CREATOR =
      object : Parcelable.Creator<Discounts> {
        override fun createFromParcel(parcel: Parcel) =
          Discounts.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<Discounts>(size)
      }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeInt(1)
    }
  }

  /**
   * Sales rolled up to category.
   *
   * Groups by the reporting group config identified by [reportingGroupConfigId]
   * and then by item category.
   */
  data class CategoryRollupSales(val reportingGroupConfigId: String) :
    SalesReportType(
      listOf(NONE).toGroupingTypes() +
          listOf(
            GroupingType.Builder()
              .reporting_group_config_id(reportingGroupConfigId)
              .build()
          ) +
          listOf(ITEM_CATEGORY).toGroupingTypes()
    ) {
    override fun describeContents() = 0

    /**
     * Only the id is written; groupingTypes is rebuilt from it by the constructor on read.
     */
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      // reportingGroupConfigId is a non-null String, so the readString()!! in CREATOR does not
      // meet null for parcels written here.
      writeString(reportingGroupConfigId)
    }

    /**
     * A data class has no single instance to hang CREATOR on, so it lives in the companion to
     * remain a static field.
     */
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CategoryRollupSales> {
        // For an id of "abc" the rebuilt value has three groupings: NONE, the config id "abc",
        // then ITEM_CATEGORY. It equals the written value because data class equality covers only
        // reportingGroupConfigId.
        override fun createFromParcel(
          parcel: Parcel
        ) = CategoryRollupSales(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CategoryRollupSales>(size)
      }
    }
  }

  /**
   * Charted sales reports. Provide stats in a breakdown by chosen
   * [groupByType].
   */
  sealed class Charted private constructor(val groupByType: GroupByType) :
    SalesReportType(
      listOf(groupByType).toGroupingTypes()
    ) {
    /**
     * Sales rolled up in day of week.
     */
    object SalesByDayOfWeek : Charted(DAY_OF_WEEK) {
      /**
       * Charted subtypes carry exactly one grouping, their groupByType. They parcel like the other
       * objects, writing one int that the CREATOR reads and discards.
       */
      override fun describeContents() = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<SalesByDayOfWeek> {
        override fun createFromParcel(parcel: Parcel) =
          SalesByDayOfWeek.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<SalesByDayOfWeek>(size)
      }
    }

    /**
     * Sales rolled up in hour of day.
     */
    object SalesByHourOfDay : Charted(HOUR_OF_DAY) {
      override fun describeContents() = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<SalesByHourOfDay> {
        override fun createFromParcel(parcel: Parcel) =
          SalesByHourOfDay.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<SalesByHourOfDay>(size)
      }
    }

    /**
     * Sales rolled up in months.
     */
    object SalesByMonth : Charted(MONTH) {
      override fun describeContents() = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<SalesByMonth> {
        override fun createFromParcel(parcel: Parcel) =
          SalesByMonth.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<SalesByMonth>(size)
      }
    }

    /**
     * Sales rolled up in days.
     */
    object SalesByDay : Charted(DAY) {
      override fun describeContents() = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<SalesByDay> {
        override fun createFromParcel(parcel: Parcel) =
          SalesByDay.also { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<SalesByDay>(size)
      }
    }
  }
}

/**
 * Wraps each [GroupByType] in its own [GroupingType].
 */
fun List<GroupByType>.toGroupingTypes(): List<GroupingType> =
  map {
    // One GroupingType per input, in the same order. An empty input gives an empty list, which the
    // SalesReportType constructor rejects.
    GroupingType.Builder()
      .group_by_type(it)
      .build()
  }
