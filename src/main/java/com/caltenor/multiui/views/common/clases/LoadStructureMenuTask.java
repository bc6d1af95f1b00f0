/*
 * Runs UnoiApplication.loadClassesStructure on a background thread, then returns to the main
 * thread to notify an optional listener and hide the loading dialog. Each instance owns a
 * single-thread executor that is shut down right after its one submission, so execute works once
 * per instance. A second call would be rejected with RejectedExecutionException.
 */
package com.caltenor.multiui.views.common.clases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadStructureMenuTask {

    public interface Listener {
        void onFinished();
    }

    private final Activity activity;
    private final Listener listener;
    private final ExecutorService executor;
    private final Handler mainHandler;

    public LoadStructureMenuTask(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public LoadStructureMenuTask(Activity activity) {
        this.activity = activity;
        // Without a listener, completion only hides the dialog.
        this.listener = null;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void execute() {
        // Closes any dialog already showing before the load starts.
        DialogLoading.hideCurrentDialog();
        executor.execute(() -> {
            Log.i("START","loadClassesStructure");
            try {
                UnoiApplication.loadClassesStructure(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener and dialog code run on the main looper, because UI work is not allowed
            // on the executor thread.
            mainHandler.post(() -> {
                Log.i("END","loadClassesStructure");
                if (listener != null) {
                    listener.onFinished();
                }
                DialogLoading.hideCurrentDialog();
            });
        });
        // shutdown lets the queued task finish but refuses any later submission.
        executor.shutdown();
    }
}
