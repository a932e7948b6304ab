package pl.obsavo.network.dagger

const val INTERCEPTORS = "INTERCEPTORS"
const val NETWORK_INTERCEPTORS = "NETWORK_INTERCEPTORS"
