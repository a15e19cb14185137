/*
 * Posted by ExpertLoadRunnable through AppUtils.mainHandler after cached experts are restored onto
 * the fragment, and binds them to the grid.
 */
package co.soldelor.android;

import com.soldelor.adapters.ExpertGridAdapter;

class ExpertAdapterRunnable implements Runnable {
    final ExpertLoadRunnable task;

    ExpertAdapterRunnable(ExpertLoadRunnable task) {
        this.task=task;
    }

    @Override
    public void run() {
        // An existing adapter is reattached and refreshed. Otherwise one is built from the
        // restored profiles and the two cached sub-category URLs.
        if (task.fragment.adapter != null) {
            task.fragment.expertList.setAdapter(task.fragment.adapter);
            task.fragment.adapter.notifyDataSetChanged();
        } else {

           task.fragment.adapter = new ExpertGridAdapter(task.fragment.activity, task.fragment.profiles, task.fragment.subCatListingUrl, task.fragment.subCategoryFormUrl);
            task.fragment.expertList.setAdapter(task.fragment.adapter);
        }
    }
}
