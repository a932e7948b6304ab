/*
 * Activity that inflates activity_admin through BaseActivity; its setupInitializer registers no
 * initializers.
 */
package com.cynelix.wallpapers3d;

import android.os.Bundle;
import android.widget.TextView;

import com.obsavo.android.logic.initializers.InitializerManger;
import com.obsavo.operators.fillers.ViewFiller;
import com.obsavo.operators.fillers.ViewProvider;

public class AdminActivity extends BaseActivity {

    /**
     * Builds a ViewFiller that writes the given text into whichever TextView the provider returns
     * at fill time.
     */
    private static ViewFiller<String> configViewFiller(ViewProvider<TextView> providerView) {
        return text -> providerView.getView().setText(text);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_admin;
    }

    @Override
    protected void setupInitializer(InitializerManger initializerManger, Bundle savedInstanceState) {

    }
}
