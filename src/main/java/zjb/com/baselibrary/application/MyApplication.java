/*
 * Tracks every activity from its creation to its destruction through lifecycle callbacks
 * registered in onCreate, and gives the rest of the app a static handle to itself. exit() uses
 * that list to finish them all. getInstance returns null until onCreate has run.
 */
package zjb.com.baselibrary.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of open activities so exit() can finish them all.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Filled and emptied by the callbacks; an activity in it has been created but not yet
     * destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every open activity.
     */
    public void exit() {
        // Loops over a copy, so a callback that removes an activity while the loop runs cannot
        // disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared now because finish() destroys later; the destroy callbacks then find nothing to
        // remove.
        activities.clear();
    }
}
