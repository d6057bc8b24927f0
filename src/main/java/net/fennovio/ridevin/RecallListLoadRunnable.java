/*
 * Starts the recall fetch for AppState.modelYearId. An exception thrown by fetchRecalls is caught
 * and logged to Answers as a content view event rather than rethrown.
 */
package net.fennovio.ridevin;

class RecallListLoadRunnable implements Runnable {
    final RecallListActivity activity;

    RecallListLoadRunnable(RecallListActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Run activity.fetchRecalls on a proper occasion
        try {
            activity.fetchRecalls(AppState.modelYearId);
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
