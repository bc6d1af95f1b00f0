/*
 * Holds a user as shown on the login screen and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field into a Parcel in a fixed order, and the nested
 * Creator reads them back in exactly that order, so adding, removing or reordering a field means
 * changing both together. Nullable numbers, booleans and the role list are each preceded by an int
 * presence flag. Strings and the serializable user object rely on Parcel's own null handling.
 */
package com.caltenor.multiui.views.common.login

import android.os.Parcel
import android.os.Parcelable
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.user.CronoRole

/**
 * The Creator and toUserPageItem both pass arguments by position, so inserting a constructor
 * parameter changes which value lands in which field.
 */
data class UserPageItem(
    val isTeacher: Boolean? = false,
    val isStudent: Boolean? = false,
    val identification: Long? = 0,
    val loginUser: String? = "",
    val passwordUser: String? = "",
    val name: String? = "",
    val surname1: String? = "",
    val innerNameIconFace: String? = "",
    val roles: ArrayList<CronoRole>? = arrayListOf(),
    val timestamp: Long? = 0,
    val passwordRaw: String? = "",
    val cronoUser: CronoUser? = CronoUser(),
    var position: Int = 0,
    var isNewUser: Boolean = false,
    var deleteMode: Boolean = false,
    var fakeUser: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A present nullable Boolean takes two ints, so isTeacher = true writes 1 then 1, while
        // null writes only 0.
        if (isTeacher == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTeacher) 1 else 0)
        }
        if (isStudent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isStudent) 1 else 0)
        }
        if (identification == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(identification)
        }
        out.writeString(loginUser)
        out.writeString(passwordUser)
        out.writeString(name)
        out.writeString(surname1)
        out.writeString(innerNameIconFace)
        // Roles are written as a flag, then a count, then one serializable per element, so an
        // empty list writes 1 and 0 and a null list writes just 0.
        if (roles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(roles.size)
            for (role in roles) {
                out.writeSerializable(role)
            }
        }
        if (timestamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timestamp)
        }
        out.writeString(passwordRaw)
        out.writeSerializable(cronoUser)
        // Position and the three UI flags are non-null, so they have no presence flag, and each
        // boolean is written as 1 or 0.
        out.writeInt(position)
        out.writeInt(if (isNewUser) 1 else 0)
        out.writeInt(if (deleteMode) 1 else 0)
        out.writeInt(if (fakeUser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserPageItem> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): UserPageItem = UserPageItem(
            parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // A zero flag gives null rather than an empty list, which matches what
                // writeToParcel wrote for a null roles.
                if (it != 0) {
                    val size = parcel.readInt()
                    ArrayList<CronoRole>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readSerializable() as CronoRole)
                        }
                    }
                } else {
                    null
                }
            },
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString(),
            parcel.readSerializable() as CronoUser?,
            parcel.readInt(),
            parcel.readInt().let { it != 0 },
            parcel.readInt().let { it != 0 },
            parcel.readInt().let { it != 0 }
        )

        override fun newArray(size: Int): Array<UserPageItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPageItem> = Creator()
    }
}
