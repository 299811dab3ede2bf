/*
 * Application subclass that, once the base class has started, replaces the default EventBus with
 * one that uses MyEventBusIndex.
 */
package com.callelin.application;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.application.MyApplication;

/**
 * The app's Application: the default EventBus uses the generated subscriber index.
 */
public class App extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // installDefaultEventBus throws if EventBus.getDefault() has already been called, so this
        // must run before anything registers or posts.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }
}
