/*
 * Represents a closed set of comparison choices as singleton subtypes of one sealed class, so a
 * value can be passed between Android components in a Parcel. Each subtype inherits the base
 * class's writeToParcel, which writes a single int. Each subtype's CREATOR reads that int back and
 * returns its own singleton. Which class is restored depends on the CREATOR the reader uses, not
 * on the written number, so reads and writes must stay paired one int for one int.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, the subtypes declared below are the only possible values, so a when
 * over a ComparisonRange can be exhaustive without an else branch.
 */
sealed class ComparisonRange : Parcelable {
    object SameDayPreviousWeek : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<SameDayPreviousWeek> {
            override fun createFromParcel(parcel: Parcel): SameDayPreviousWeek {
                // Consumes and discards the int written by writeToParcel; skipping this read would
                // leave the parcel position four bytes behind and shift every later field read
                // from the same parcel.
                parcel.readInt()
                // Returning the existing object instead of building a new one keeps reference
                // identity, so equality and when checks against this object still match after the
                // value is restored.
                return SameDayPreviousWeek
            }

            // Returns an array of the requested size that holds only nulls; a size of 0 gives an
            // empty array.
            override fun newArray(size: Int): Array<SameDayPreviousWeek?> = arrayOfNulls(size)
        }
    }
    object SameDayPreviousYear : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<SameDayPreviousYear> {
            override fun createFromParcel(parcel: Parcel): SameDayPreviousYear {
                parcel.readInt()
                return SameDayPreviousYear
            }

            override fun newArray(size: Int): Array<SameDayPreviousYear?> = arrayOfNulls(size)
        }
    }
    object PreviousDay : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<PreviousDay> {
            override fun createFromParcel(parcel: Parcel): PreviousDay {
                parcel.readInt()
                return PreviousDay
            }

            override fun newArray(size: Int): Array<PreviousDay?> = arrayOfNulls(size)
        }
    }
    object Yesterday : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<Yesterday> {
            override fun createFromParcel(parcel: Parcel): Yesterday {
                parcel.readInt()
                return Yesterday
            }

            override fun newArray(size: Int): Array<Yesterday?> = arrayOfNulls(size)
        }
    }
    object PreviousWeek : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<PreviousWeek> {
            override fun createFromParcel(parcel: Parcel): PreviousWeek {
                parcel.readInt()
                return PreviousWeek
            }

            override fun newArray(size: Int): Array<PreviousWeek?> = arrayOfNulls(size)
        }
    }
    object SameWeekPreviousYear : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<SameWeekPreviousYear> {
            override fun createFromParcel(parcel: Parcel): SameWeekPreviousYear {
                parcel.readInt()
                return SameWeekPreviousYear
            }

            override fun newArray(size: Int): Array<SameWeekPreviousYear?> = arrayOfNulls(size)
        }
    }
    object PreviousMonth : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<PreviousMonth> {
            override fun createFromParcel(parcel: Parcel): PreviousMonth {
                parcel.readInt()
                return PreviousMonth
            }

            override fun newArray(size: Int): Array<PreviousMonth?> = arrayOfNulls(size)
        }
    }
    object SameMonthPreviousYear : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<SameMonthPreviousYear> {
            override fun createFromParcel(parcel: Parcel): SameMonthPreviousYear {
                parcel.readInt()
                return SameMonthPreviousYear
            }

            override fun newArray(size: Int): Array<SameMonthPreviousYear?> = arrayOfNulls(size)
        }
    }
    object PreviousThreeMonths : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<PreviousThreeMonths> {
            override fun createFromParcel(parcel: Parcel): PreviousThreeMonths {
                parcel.readInt()
                return PreviousThreeMonths
            }

            override fun newArray(size: Int): Array<PreviousThreeMonths?> = arrayOfNulls(size)
        }
    }
    object SameThreeMonthsPreviousYear : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<SameThreeMonthsPreviousYear> {
            override fun createFromParcel(parcel: Parcel): SameThreeMonthsPreviousYear {
                parcel.readInt()
                return SameThreeMonthsPreviousYear
            }

            override fun newArray(size: Int): Array<SameThreeMonthsPreviousYear?> = arrayOfNulls(size)
        }
    }
    object PreviousYear : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<PreviousYear> {
            override fun createFromParcel(parcel: Parcel): PreviousYear {
                parcel.readInt()
                return PreviousYear
            }

            override fun newArray(size: Int): Array<PreviousYear?> = arrayOfNulls(size)
        }
    }
    object NoComparison : ComparisonRange() {
        @JvmField val CREATOR = object : Parcelable.Creator<NoComparison> {
            override fun createFromParcel(parcel: Parcel): NoComparison {
                parcel.readInt()
                return NoComparison
            }

            override fun newArray(size: Int): Array<NoComparison?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no flag is set, in particular not CONTENTS_FILE_DESCRIPTOR, since nothing written
     * here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every subtype shares this method because none overrides it; flags is not consulted, so the
     * same bytes are written whether or not the value is being returned from a call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The same value is written for every subtype, so it does not record which object was
        // written; it is only a fixed-width slot that createFromParcel reads past.
        parcel.writeInt(1)
    }
}
