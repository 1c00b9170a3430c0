/*
 * Runs application startup in a fixed order: base, MMKV and component setup run on every launch,
 * while app-callback setup and AppInitializer run only when the stored privacy-agreement flag is
 * true; a default uncaught-exception handler is installed last.
 */
package com.rendazo.android.saas;

import android.app.Application;

import com.rendazo.android.saas.base.BaseApplication;
import com.rendazo.android.saas.user.SaasConfigManager;
import com.rendazo.android.saas.utils.SscmUncaughtExceptionHandler;
import com.rendazo.android.saas.utils.initializer.AppInitializer;
import com.rendazo.android.saas.utils.initializer.main.AppCallbackInitializer;
import com.rendazo.android.saas.utils.initializer.main.ComponentInitializer;
import com.rendazo.android.saas.utils.initializer.main.MMKVInitializer;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new BaseApplication().initialize(App.this);
        new MMKVInitializer().initialize(App.this);
        new ComponentInitializer().initialize(App.this);
        if (SaasConfigManager.INSTANCE.getPrivacyAgreement()) {
            new AppCallbackInitializer().initialize(App.this);
            AppInitializer.INSTANCE.initialize(this);
        }
        // Set last, so it replaces any process-wide default handler set earlier during startup.
        Thread.setDefaultUncaughtExceptionHandler(new SscmUncaughtExceptionHandler(this));
    }
}
