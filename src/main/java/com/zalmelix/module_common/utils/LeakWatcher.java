package com.zalmelix.module_common.utils;

import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Minimal leak check. Objects that should be freed soon are held weakly; on each later call,
 * every one still reachable after WATCH_MILLIS is logged once as a possible leak, and collected
 * ones are dropped.
 */
public class LeakWatcher {
    private static final long WATCH_MILLIS = 10 * 1000;

    private static final List<Watched> watchedList = new ArrayList<>();

    private static class Watched {
        final WeakReference<Object> ref;
        final String description;
        final long watchTime;

        Watched(Object obj, String description) {
            this.ref = new WeakReference<>(obj);
            this.description = description;
            this.watchTime = SystemClock.uptimeMillis();
        }
    }

    public static synchronized void expectWeaklyReachable(Object obj, String description) {
        long now = SystemClock.uptimeMillis();
        Iterator<Watched> iterator = watchedList.iterator();
        while (iterator.hasNext()) {
            Watched watched = iterator.next();
            Object target = watched.ref.get();
            if (target == null) {
                iterator.remove();
            } else if (now - watched.watchTime > WATCH_MILLIS) {
                // 只报告一次
                LogUtils.error("LeakWatcher", "Possible leak of " + target.getClass().getSimpleName() + ": " + watched.description);
                iterator.remove();
            }
        }
        if (obj != null) {
            watchedList.add(new Watched(obj, description));
        }
    }
}
