/*
 * A list of AppMenuPermissionsDataItem built on ArrayList. Each Object-typed override first checks
 * the argument's type: a non-item, or null, returns false or -1 without searching. Otherwise it
 * hands off to the typed overload, which calls the ArrayList method. remove(int) goes through
 * removeAt, which removes by position.
 */
package com.rendazo.android.saas.base.data;

import java.util.ArrayList;

/**
 * description:菜单权限数据
 */
public final class AppMenuPermissionsData  extends ArrayList<AppMenuPermissionsDataItem> {
    public int getSize(){
        return super.size();
    }

    public boolean contains(AppMenuPermissionsDataItem item){
        return super.contains(item);
    }

    public int indexOf(AppMenuPermissionsDataItem item){
        return super.indexOf(item);
    }
    /**
     * Index removal; an out-of-range index throws from ArrayList, as it does for any list.
     */
    public final AppMenuPermissionsDataItem remove(int index){
        return removeAt(index);
    }
    public AppMenuPermissionsDataItem removeAt(int index){
        return super.remove(index);
    }
    public int lastIndexOf(AppMenuPermissionsDataItem item){
        return super.lastIndexOf(item);
    }
    /**
     * Uses super.size() through getSize, so the final override does not call itself.
     */
    @Override
    public final int size() {
        return getSize();
    }
    @Override
    public final  boolean contains(Object item){
        if (!(item instanceof AppMenuPermissionsDataItem)) {
            return false;
        }
        return contains((AppMenuPermissionsDataItem) item);
    }
    @Override
    public final  int indexOf(Object item){
        if (!(item instanceof AppMenuPermissionsDataItem)) {
            return -1;
        }
        return indexOf((AppMenuPermissionsDataItem) item);
    }
    @Override
    public final  int lastIndexOf(Object item){
        if (!(item instanceof AppMenuPermissionsDataItem)) {
            return -1;
        }
        return lastIndexOf((AppMenuPermissionsDataItem) item);
    }

    public boolean remove(AppMenuPermissionsDataItem item){
        return super.remove(item);
    }

    /**
     * An int argument picks remove(int) and removes by position; only an item object reaches this
     * overload.
     */
    @Override
    public final boolean remove(Object item){
        if (!(item instanceof AppMenuPermissionsDataItem)) {
            return false;
        }
        return remove((AppMenuPermissionsDataItem) item);
    }


}
