/*
 * Holds a page's entry parameters and makes them Parcelable for passing between Android
 * components. writeToParcel and createFromParcel must keep the same field order.
 */
package com.jalsatra.candyswipe.cheer.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  页面进入参数
 */
data class WebInfo(var style: Int = 0, var title: String? = null, var url: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebInfo?> = object : Parcelable.Creator<WebInfo?> {
            override fun createFromParcel(p: Parcel): WebInfo {
                // The read order mirrors writeToParcel: style, then title, then url. A null string
                // is read back as null.
                return WebInfo(p.readInt(), p.readString(), p.readString())
            }

            override fun newArray(size: Int): Array<WebInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(style)
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun toString(): String {
        return "WebInfo(style=$style, title=$title, url=$url)"
    }
}
