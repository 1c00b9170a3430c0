// Plain stand-in for Qiniu PLDroidShortVideo (camera recording and video coding that can't run here):
// the store of saved recordings, by tag. Nothing is recorded here, so it stays empty.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PLDraftBox {

    private static PLDraftBox instance;

    private final Map<String, PLDraft> drafts = new HashMap<>();

    private PLDraftBox() {
    }

    public static synchronized PLDraftBox getInstance(Context context) {
        if (instance == null) {
            instance = new PLDraftBox();
        }
        return instance;
    }

    public synchronized PLDraft getDraftByTag(String tag) {
        return drafts.get(tag);
    }

    public synchronized void removeDraftByTag(String tag, boolean clearSections) {
        // clearSections is ignored here, while the SDK also deletes the draft's recorded section
        // files when it is true.
        drafts.remove(tag);
    }
}
