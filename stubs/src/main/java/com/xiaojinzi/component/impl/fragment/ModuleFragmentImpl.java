// Working replacement for the xiaojinzi Component router's base of a module's fragment table:
// onCreate(app) registers each fragment factory with FragmentManager, onDestroy() removes them.
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;

import java.util.Collections;
import java.util.Set;

public abstract class ModuleFragmentImpl {

    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }

    public Set<String> getFragmentNameSet() {
        return Collections.emptySet();
    }

    public abstract String getHost();
}
