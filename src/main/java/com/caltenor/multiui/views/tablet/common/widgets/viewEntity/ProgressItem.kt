/*
 * Describes one colored segment of a progress display: an Android color int, a percentage, and a
 * flag saying a color was set. The companion turns ProgressBussinesEntity text into these items
 * and drops entries without a color or percent. The Parcelable code writes items to a Parcel and
 * restores them from one.
 */
package com.caltenor.multiui.views.tablet.common.widgets.viewEntity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class ProgressItem(var color: Int = 0,
                   var progressItemPercentage: Float = 0f,
                   var haveColor: Boolean = false) : Parcelable {
    /**
     * Field order matches writeToParcel. The boolean travels as an int, 1 for true and 0 for
     * false, and any nonzero value reads back as true.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeFloat(progressItemPercentage)
        parcel.writeInt(if (haveColor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgressItem> {
            override fun createFromParcel(parcel: Parcel): ProgressItem {
                return ProgressItem(parcel)
            }

            override fun newArray(size: Int): Array<ProgressItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Entries for which build returns null are skipped, so the result can be shorter than the
         * input. For example, three entries with one lacking a color give two items.
         */
        fun build(d: List<ProgressBussinesEntity>): MutableList<ProgressItem> {
            val list = mutableListOf<ProgressItem>()
            d.forEach {
                build(it)?.also { item ->
                    list.add(item)
                }
            }
            return list
        }

        fun build(d: ProgressBussinesEntity): ProgressItem? {
            var progressItem: ProgressItem? = null
            // Both color and percent must be present. Otherwise null is returned and the entry is
            // left out.
            if (d.classColor != null && d.classPercent != null) {
                progressItem = ProgressItem(
                        color = Color.parseColor(d.classColor),
                        progressItemPercentage = d.classPercent.toFloat(),
                        haveColor = true)
            }
            return progressItem
        }
    }
}
