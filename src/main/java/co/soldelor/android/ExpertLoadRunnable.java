/*
 * Restores the expert list from the object cached under "expertListData". If it exists, its data
 * is copied onto the fragment and ExpertAdapterRunnable is posted to bind it; if not,
 * ExpertFetchRunnable is posted to load from the server.
 */
package co.soldelor.android;

import com.soldelor.app.bean.ExpertListData;

class ExpertLoadRunnable implements Runnable {
    final ExpertListFragment fragment;

    ExpertLoadRunnable(ExpertListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void run() {
        ExpertListData data = (ExpertListData) fragment.app.loadObject("expertListData");
        if (data != null) {
            fragment.help=data.getHelp();
            if (fragment.help != null) {
                fragment.helpListener.showHelp(fragment.help);
            }
            fragment.loadMoreUrl = data.getLoadMoreUrl();
            fragment.profiles = data.getBizProfile();
            fragment.subCatListingUrl = data.getSubCatListingUrl();
            fragment.subCategoryFormUrl = data.getSubCategoryFormUrl();
            // Binding is posted rather than done here, because this runs on the thread
            // ExpertListFragment.loadExperts starts.
            AppUtils.mainHandler.post(new ExpertAdapterRunnable(this));
        } else {
            AppUtils.mainHandler.post(new ExpertFetchRunnable(this));
        }
    }
}
