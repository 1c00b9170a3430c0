// Working replacement for the xiaojinzi Component router's route entry: the target Activity of a
// route, written into the route tables by ModuleRouterImpl.initMap().
package com.xiaojinzi.component.bean;

import java.util.ArrayList;
import java.util.List;

public class RouterBean {

    private String desc;
    private Class<?> targetClass;
    private List<String> pageInterceptors = new ArrayList<>(0);

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public List<String> getPageInterceptors() {
        return pageInterceptors;
    }

    public void setPageInterceptors(List<String> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }
}
