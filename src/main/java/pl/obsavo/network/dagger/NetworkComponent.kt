/*
 * Interface through which a component exposes its RetrofitBuilder to other code.
 */
package pl.obsavo.network.dagger

import pl.obsavo.network.retrofit.RetrofitBuilder

interface NetworkComponent {
    val retrofitBuilder: RetrofitBuilder
}
