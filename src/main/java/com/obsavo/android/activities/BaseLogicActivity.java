/*
 * Base activity that ties a LogicHelper to the Android lifecycle. onCreate builds the helper,
 * gives it any saved state, sets the subclass layout, and lets the subclass register its setup on
 * a fresh InitializerManger before running it. Saved state, activity results and permission
 * results are forwarded to the helper. Holders made with createRestoredValueHolder are seeded from
 * the saved bundle and written back in onSaveInstanceState.
 */
package com.obsavo.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obsavo.android.AppComponentHelper;
import com.obsavo.android.dialogs.modern.ModernDialogManager;
import com.obsavo.android.logic.initializers.InitializerManger;
import com.obsavo.android.modern.logic.LogicHelper;
import com.obsavo.operators.fillers.ViewProvider;
import com.obsavo.operators.values.ValueHolder;

public abstract class BaseLogicActivity extends AppCompatActivity {

    private LogicHelper helper;

    protected abstract int getActivityLayout();

    protected abstract void setupInitializer(InitializerManger init, Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scope is the concrete class name, and this activity's startActivityForResult is
        // handed over as a method reference.
        helper = new LogicHelper(this, getClass().getName(), this::startActivityForResult);
        // Must precede setupInitializer so holders created there see the restored bundle.
        helper.getInstanceStateSaver().restore(savedInstanceState);
        setContentView(getActivityLayout());
        InitializerManger init = new InitializerManger();
        // The layout is already set, so view lookups and restored holders both work from here.
        setupInitializer(init, savedInstanceState);
        init.initialize();
    }

    /**
     * The view is looked up each time the provider is read, not when the provider is created.
     */
    protected <V extends View> ViewProvider<V> view(@IdRes int id) {
        return () -> findViewById(id);
    }

    /**
     * Returns null if called before onCreate.
     */
    public AppComponentHelper getHelper() {
        return helper;
    }

    public ModernDialogManager getModernDialogManager() {
        return helper.getModernDialogManager();
    }

    protected <T> ValueHolder<T> createRestoredValueHolder(String key, T defaultValue) {
        return helper.getInstanceStateSaver().createRestoredValueHolder(key, defaultValue);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.getInstanceStateSaver().save(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not passed on; only the request code and the data reach the helper.
        helper.onActivityResult(requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        helper.onRequestPermissionsResult(requestCode, grantResults);
    }
}
