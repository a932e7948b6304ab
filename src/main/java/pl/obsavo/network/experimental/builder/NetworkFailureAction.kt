/*
 * Parcelable action that carries a NetworkFailure and names NetworkFailureResolver as its default
 * resolver. Parceling writes only the failure, and CREATOR reads it back through
 * NetworkFailure.createFromParcel, so the two sides must stay in step.
 */
package pl.obsavo.network.experimental.builder

import android.os.Parcel
import android.os.Parcelable

import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.android.actions.DefaultResolver

import pl.obsavo.network.NetworkFailure

@DefaultResolver(defaultResolver = NetworkFailureResolver::class)
class NetworkFailureAction(val failure: NetworkFailure) : ActionCaller<NetworkFailure>, Parcelable {
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        failure.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable loading looks up.
     */
    companion object CREATOR : Parcelable.Creator<NetworkFailureAction> {
        override fun createFromParcel(parcel: Parcel): NetworkFailureAction {
            return NetworkFailureAction(NetworkFailure.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NetworkFailureAction?> {
            return arrayOfNulls(size)
        }
    }

}
