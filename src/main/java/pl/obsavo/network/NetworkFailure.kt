/*
 * Parcelable record of a failed request, holding an optional HTTP status, error text and
 * throwable. writeToParcel and createFromParcel handle the fields in the same order: status,
 * message, exception.
 */
package pl.obsavo.network

import android.os.Parcel
import android.os.Parcelable

class NetworkFailure(val httpStatus: Int? = null,
                     val message: String? = null,
                     val exception: Throwable? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(httpStatus)
        dest.writeString(message)
        dest.writeSerializable(exception)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkFailure> {
        override fun createFromParcel(parcel: Parcel): NetworkFailure {
            // readValue returns null for a status that was written as null, and these reads must
            // keep the order used in writeToParcel.
            return NetworkFailure(parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readString(),
                    parcel.readSerializable() as Throwable?)
        }

        override fun newArray(size: Int): Array<NetworkFailure?> {
            return arrayOfNulls(size)
        }
    }
}
