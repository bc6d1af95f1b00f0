/*
 * Groups the progress entries of one subject, identified by its id, and makes the group
 * Parcelable. ProgresViewEntity.build reads the subject id and the entries to produce a view
 * entity.
 */
package com.caltenor.multiui.views.tablet.common.widgets.viewEntity

import android.os.Parcel
import android.os.Parcelable

data class WidgetProgressBussinesEntity(var subject: Long,
                                        val progress: List<ProgressBussinesEntity>) : Parcelable {
    /**
     * Reads the subject id, then a count, then that many entries, mirroring writeToParcel. Each
     * entry is read straight through ProgressBussinesEntity.CREATOR, with no null markers between
     * entries.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            mutableListOf<ProgressBussinesEntity>().apply {
                val size = parcel.readInt()
                for (it in 0 until size) {
                    add(ProgressBussinesEntity.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(subject)
        // The size goes first so the reading constructor knows how many entries follow. An empty
        // list writes only the 0.
        parcel.writeInt(progress.size)
        progress.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WidgetProgressBussinesEntity> {
            override fun createFromParcel(parcel: Parcel): WidgetProgressBussinesEntity {
                return WidgetProgressBussinesEntity(parcel)
            }

            override fun newArray(size: Int): Array<WidgetProgressBussinesEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
