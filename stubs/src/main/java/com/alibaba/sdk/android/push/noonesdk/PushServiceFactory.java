// Plain stand-in for Alibaba EMAS push's PushServiceFactory (a cloud push channel that can't run
// here): init(context) keeps the context; getCloudPushService() gives a service with no channel,
// whose calls report failure to their callbacks.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    private static final String TAG = "PushServiceFactory";
    private static final String NO_CHANNEL = "-1";
    private static final String NO_CHANNEL_MESSAGE = "no push channel in this build";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public String getDeviceId() {
            // Always null here; the SDK gives the device's push id after registering.
            return null;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            fail(callback);
        }

        private void fail(CommonCallback callback) {
            if (callback != null) {
                callback.onFailed(NO_CHANNEL, NO_CHANNEL_MESSAGE);
            }
        }
    };

    private PushServiceFactory() {
    }

    /**
     * Only logs; the context is not kept and nothing starts, unlike the SDK's init.
     */
    public static void init(Context context) {
        Log.i(TAG, "init: " + NO_CHANNEL_MESSAGE);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
