/*
 * Enables MultiDex as soon as the base context is attached, and initialises ConfigHelper in
 * onCreate so activities reading config values find it ready.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import unnamed.ConfigHelper;

public class Application extends MultiDexApplication {
    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        ConfigHelper.init(getApplicationContext());
        super.onCreate();
        getApplicationContext();

    }
}
