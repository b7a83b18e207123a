/*
 * Small stand-in for the Umeng share SDK's ShareAction, written from the app's calls. Sharing is a
 * service that cannot be had here: share() sends nothing, it records and logs what was shared
 * (readable by tests through shared()) and reports onStart, then onResult, on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    /** One share as it was handed to the stand-in. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String description;
        public final String thumbUrl;

        Shared(SHARE_MEDIA platform, UMWeb web) {
            this.platform = platform;
            this.url = web == null ? null : web.getUrl();
            this.title = web == null ? null : web.getTitle();
            this.description = web == null ? null : web.getDescription();
            this.thumbUrl = web == null ? null : web.getThumbUrl();
        }

        @Override
        public String toString() {
            return platform + " url=" + url + " title=" + title + " description=" + description + " thumb=" + thumbUrl;
        }
    }

    private static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<Shared>());

    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /** Everything shared so far, oldest first. */
    public static List<Shared> shared() {
        return SHARED;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final Shared record = new Shared(platform, web);
        SHARED.add(record);
        Log.i("ShareAction", "shared " + record);
        final UMShareListener callback = listener;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(record.platform);
                    callback.onResult(record.platform);
                }
            });
        }
    }
}
