// Working replacement for the xiaojinzi Component router's base of a module: initList() fills
// moduleAppList with the module's application objects; onCreate(app) creates each of them.
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleApplicationImpl {

    protected final List<IApplicationLifecycle> moduleAppList = new ArrayList<>();

    public void initList() {
    }

    public abstract String getHost();

    public int getPriority() {
        return 0;
    }

    public void onCreate(Application app) {
        moduleAppList.clear();
        initList();
        for (IApplicationLifecycle moduleApp : moduleAppList) {
            moduleApp.onCreate(app);
        }
    }

    public void onDestroy() {
        for (IApplicationLifecycle moduleApp : moduleAppList) {
            moduleApp.onDestroy();
        }
        moduleAppList.clear();
    }
}
