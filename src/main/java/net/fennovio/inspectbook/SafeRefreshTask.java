/*
 * Runnable that calls InspectionListFragment.loadModels and catches any exception it throws,
 * logging a content-view event through Crashlytics Answers instead of letting the exception
 * propagate.
 */
package net.fennovio.inspectbook;

import com.crashlytics.android.answers.ContentViewEvent;

class SafeRefreshTask implements Runnable {
    final InspectionListFragment fragment;

    SafeRefreshTask(InspectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // loadModels rebinds recyclerView, so a run before onViewCreated has assigned it
            // throws. That exception lands in the handler below.
            fragment.loadModels();
        } catch (Exception models_ex) {
            //  Exception handler
            com.crashlytics.android.answers.Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName("Exception")
                    .putContentType("modelIdOut")
                    .putContentId("09")
                    .putCustomAttribute("Model ID", 20)
                    .putCustomAttribute("Model ID", "Model"));
        }
    }
}
