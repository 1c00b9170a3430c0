// Working replacement for the xiaojinzi Component router's base of a module's route table:
// initMap() fills routerBeanMap with "scheme://host/path" -> RouterBean; Component.init reads it.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {

    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public void initMap() {
    }

    public Map<String, RouterBean> getRouterMap() {
        return routerBeanMap;
    }

    public abstract String getHost();
}
