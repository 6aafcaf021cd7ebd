package com.melbeno.ckafairmonthy.Activity;

import android.content.Context;

import unnamed.ConfigHelper;
import unnamed.MultiDexApplication;
import unnamed.MultiDexHelper;

public class Application extends MultiDexApplication {
    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDexHelper.install(this);
    }

    @Override
    public void onCreate() {
        ConfigHelper.init(getApplicationContext());
        super.onCreate();
        getApplicationContext();

    }
}
