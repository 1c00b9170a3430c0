// Working replacement for the xiaojinzi Component router's fragment registry: fragment name ->
// factory of the fragment from a Bundle (Router.with(name).navigate() builds through it).
package com.xiaojinzi.component.impl.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.support.Function1;

import java.util.HashMap;
import java.util.Map;

public final class FragmentManager {

    private static final Map<String, Function1<Bundle, ? extends Fragment>> FACTORIES = new HashMap<>();

    private FragmentManager() {
    }

    public static synchronized void register(String name, Function1<Bundle, ? extends Fragment> factory) {
        FACTORIES.put(name, factory);
    }

    public static synchronized void unregister(String name) {
        FACTORIES.remove(name);
    }

    @Nullable
    public static synchronized Function1<Bundle, ? extends Fragment> get(String name) {
        return FACTORIES.get(name);
    }
}
