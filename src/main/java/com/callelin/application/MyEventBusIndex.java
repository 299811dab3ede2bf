/*
 * Gives EventBus a prebuilt table, filled once when the class loads, that maps each of four
 * subscriber classes to its single onEventReceiver method, which takes an EventBusMsg on the main
 * thread. EventBus asks getSubscriberInfo for a class when that class registers, instead of
 * scanning the class's methods.
 */
package com.callelin.application;

import com.callelin.zhongou.activity.HistoryActivity;
import com.callelin.zhongou.activity.MainActivity;
import com.callelin.zhongou.fragment.ListFragment;
import com.callelin.zhongou.fragment.ProductFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import zjb.com.baselibrary.eventbus.EventBusMsg;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // ProductFragment alone is registered sticky with priority 0, so on registering it also
        // receives the most recent sticky EventBusMsg; the three other entries use the defaults
        // and are not sticky.
        putIndex(new SimpleSubscriberInfo(ProductFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventReceiver", EventBusMsg.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventReceiver", EventBusMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventReceiver", EventBusMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventReceiver", EventBusMsg.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Entries are keyed by subscriber class, so a second entry for the same class would
        // replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class without an entry yields null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
