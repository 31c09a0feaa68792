/*
 * Holds a camera's connection and device details and lets Android carry them between components as
 * a Parcelable. writeToParcel flattens the fields, and the CREATOR companion rebuilds an object
 * through the Parcel constructor.
 */
package com.garbedor.zzhopen.data.source.remote.tplink

import android.os.Parcel
import android.os.Parcelable

class CameraInfoBean():Parcelable {

    /**
     * 传递参数定义
     */
    //baseUrl
    var baseUrl: String? = null
    //cookie
    var cookie: String? = null
    //摄像头id
    var devId: String? = null
    //摄像头名字
    var deviceName: String? = null
    //在线状态
    var deviceStatus: Int = 0
    //小程序id
    var ethernet: String? = null
    //设备 分组 type
    var groupType: String? = null
    //分组名字
    var groupName: String? = null

    /**
     * Reads the values in the same order and types that writeToParcel writes them. Changing one
     * side alone makes every later field get the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        baseUrl = parcel.readString()
        cookie = parcel.readString()
        devId = parcel.readString()
        deviceName = parcel.readString()
        deviceStatus = parcel.readInt()
        ethernet = parcel.readString()
        groupType = parcel.readString()
        groupName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        parcel.writeString(cookie)
        parcel.writeString(devId)
        parcel.writeString(deviceName)
        parcel.writeInt(deviceStatus)
        parcel.writeString(ethernet)
        parcel.writeString(groupType)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraInfoBean> {
        override fun createFromParcel(parcel: Parcel): CameraInfoBean {
            return CameraInfoBean(parcel)
        }

        /**
         * Returns a null-filled array of the given size, as Parcelable.Creator requires for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<CameraInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
