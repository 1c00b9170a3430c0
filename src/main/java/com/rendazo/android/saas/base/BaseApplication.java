/*
 * Keeps the Application in a static field so code without a Context can reach it; getAppContext
 * returns null until initialize runs.
 */
package com.rendazo.android.saas.base;

import android.app.Application;

/**
 * description:初始化内容
 */
public class BaseApplication {

    public static Application appContext;
    public BaseApplication(){}

    public static Application getAppContext(){
        return appContext;
    }
    public void initialize(Application appContext){
        BaseApplication.appContext=appContext;
    }
}
