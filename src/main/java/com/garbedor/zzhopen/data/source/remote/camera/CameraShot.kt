/*
 * Carries a camera's details between Android components as a Parcelable. The secondary constructor
 * reads the fields back in the same order that writeToParcel writes them: twelve strings and two
 * ints. CREATOR hands that constructor to the framework whenever a parcel is unpacked.
 */
package com.garbedor.zzhopen.data.source.remote.camera

import android.os.Parcel
import android.os.Parcelable

class CameraShot() : Parcelable {

    var name: String? = null
    var imgUrl: String? = null
    var msg: String? = null
    var cameraId: String? = null
    var zdCameraId: String? = null
    //视频序列号
    var sequence: String? = null
    //设备验证码
    var authCode: String? = null
    var notes: String? = null
    //通道号
    var channelNo: Int = 0

    var status: Int = 0

    //cameraType : ys 为萤石云
    var cameraType: String? = null
    var accessToken: String? = null

    var cameraGroupType: String? = null
    var cameraGroupName: String? = null

    /**
     * The read order must match writeToParcel one for one. Adding, removing or reordering a field
     * on only one side shifts every later read, so channelNo would pick up another field's bytes.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        imgUrl = parcel.readString()
        msg = parcel.readString()
        cameraId = parcel.readString()
        zdCameraId = parcel.readString()
        sequence = parcel.readString()
        authCode = parcel.readString()
        notes = parcel.readString()
        channelNo = parcel.readInt()
        status = parcel.readInt()
        cameraType = parcel.readString()
        accessToken = parcel.readString()
        cameraGroupType = parcel.readString()
        cameraGroupName = parcel.readString()
    }

    /**
     * Null strings are written as they are, and readString gives them back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imgUrl)
        parcel.writeString(msg)
        parcel.writeString(cameraId)
        parcel.writeString(zdCameraId)
        parcel.writeString(sequence)
        parcel.writeString(authCode)
        parcel.writeString(notes)
        parcel.writeInt(channelNo)
        parcel.writeInt(status)
        parcel.writeString(cameraType)
        parcel.writeString(accessToken)
        parcel.writeString(cameraGroupType)
        parcel.writeString(cameraGroupName)
    }

    /**
     * Zero means none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets the framework find this object. newArray returns an all-null array for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CameraShot> {
        override fun createFromParcel(parcel: Parcel): CameraShot {
            return CameraShot(parcel)
        }

        override fun newArray(size: Int): Array<CameraShot?> {
            return arrayOfNulls(size)
        }
    }
}
