/*
 * Provides an ArrayList of TemPlateDataItem whose Object-typed contains, indexOf, lastIndexOf and
 * remove first check the argument's type. Any argument that is not a TemPlateDataItem, null
 * included, gets false, -1, -1 or false without searching. Every other argument is passed to a
 * typed overload that calls the ArrayList method. size reaches super.size through getSize, so the
 * two never call each other in a loop.
 */
package com.rendazo.android.saas.base.data;

import java.util.ArrayList;

public final class TemPlateData extends ArrayList<TemPlateDataItem> {
    public boolean contains(TemPlateDataItem item) {return super.contains(item);}

    public int getSize() {return super.size();}

    public int indexOf(TemPlateDataItem item) {return super.indexOf(item);}

    public int lastIndexOf(TemPlateDataItem item) {return super.lastIndexOf(item);}

    /**
     * Both removeAtIndex and removeAt end in ArrayList.remove(int). That call shifts later items
     * down by one and throws for any index outside 0 to size-1.
     */
    public final TemPlateDataItem removeAtIndex(int index) {return removeAt(index);}

    public TemPlateDataItem removeAt(int i) {return super.remove(i);}

    @Override
    public final int size(){
        return getSize();
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof TemPlateDataItem)) return false;
        return contains((TemPlateDataItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof TemPlateDataItem)) return -1;
        return indexOf((TemPlateDataItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof TemPlateDataItem)) return -1;
        return lastIndexOf((TemPlateDataItem) o);
    }

    public boolean remove(TemPlateDataItem item) {return super.remove(item);}

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof TemPlateDataItem)) return false;
        return remove((TemPlateDataItem) o);
    }
}
