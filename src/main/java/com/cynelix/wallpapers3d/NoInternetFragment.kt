/*
 * Fragment with two buttons. One asks the parent implementing NoInternetInterface to try again,
 * and the other opens the system Wi-Fi settings screen.
 */
package com.cynelix.wallpapers3d

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.obsavo.android.fragments.BaseInitializerFragment
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.operators.actions.Action

class NoInternetFragment : BaseInitializerFragment() {
    override fun setupInitializer(init: InitializerManger, savedInstanceState: Bundle?) {
        init.addOnClick(object : Action {
            override fun execute() {
                // getParent looks up the parent by the NoInternetInterface class, so the retry
                // only reaches a host that implements that interface.
                getParent(NoInternetInterface::class.java).tryAgain()
            }
        }, this.view(R.id.btnTryAgain))
        init.addOnClick(object : Action {
            override fun execute() {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }, this.view(R.id.btnOpenWifiSetting))
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.no_internet_fragment_layout
    }
}
