/*
 * Abstract base for this app's activities on top of BaseLogicActivity; its onCreate only delegates
 * to the superclass.
 */
package com.cynelix.wallpapers3d;

import android.os.Bundle;

import com.obsavo.android.activities.BaseLogicActivity;

public abstract class BaseActivity extends BaseLogicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
