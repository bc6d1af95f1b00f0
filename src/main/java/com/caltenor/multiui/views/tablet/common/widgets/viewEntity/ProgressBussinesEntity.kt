/*
 * Holds one progress entry as text: percent, color and class id. The entity is Parcelable. The
 * companion builds entries from ProgressDataEntity values, and ProgressItem.build later turns the
 * text into a color int and a float.
 */
package com.caltenor.multiui.views.tablet.common.widgets.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.caltenor.multiui.data.entities.ProgressDataEntity

data class ProgressBussinesEntity(
        val classPercent: String?,
        val classColor: String?,
        val classId: String?) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every value.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classPercent)
        parcel.writeString(classColor)
        parcel.writeString(classId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgressBussinesEntity> {
            override fun createFromParcel(parcel: Parcel): ProgressBussinesEntity {
                return ProgressBussinesEntity(parcel)
            }

            override fun newArray(size: Int): Array<ProgressBussinesEntity?> {
                return arrayOfNulls(size)
            }
        }

        fun build(d: List<ProgressDataEntity>): List<ProgressBussinesEntity> {
            val list = mutableListOf<ProgressBussinesEntity>()
            d.forEach {
                list.add(build(it))
            }
            return list
        }

        /**
         * Percent and class id become text through toString(). ProgressItem.build parses the
         * percent back with toFloat, so that text has to stay numeric.
         */
        fun build(d: ProgressDataEntity): ProgressBussinesEntity {
            return ProgressBussinesEntity(
                    classPercent = d.classPercent.toString(),
                    classColor = d.classColor,
                    classId = d.idClass.toString()
            )
        }
    }
}
