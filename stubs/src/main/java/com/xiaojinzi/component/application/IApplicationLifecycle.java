// Working replacement for the xiaojinzi Component router's module application: an object a module
// registers (through its ModuleApplicationImpl) to be created with the Application.
package com.xiaojinzi.component.application;

import android.app.Application;

public interface IApplicationLifecycle {

    void onCreate(Application app);

    void onDestroy();
}
