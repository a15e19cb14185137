/*
 * Posted by ExpertLoadRunnable when no cached expert data exists, and starts an ExpertFetchTask
 * for the fragment.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.os.Build;

class ExpertFetchRunnable implements Runnable {
    final ExpertLoadRunnable task;

    ExpertFetchRunnable(ExpertLoadRunnable task) {
        this.task=task;
    }

    @Override
    public void run() {
        ExpertFetchTask task=new ExpertFetchTask(this.task.fragment);
        // From API 11 the task runs on the shared thread pool executor; older versions use plain
        // execute.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            task.execute(new String[0]);
        }
    }
}
