/*
 * Starts the bulletin fetch for AppState.modelYearId. If fetchBulletins throws while building or
 * queuing the request, the exception is logged to Answers as a content view event.
 */
package net.fennovio.ridevin;

class ServiceBulletinLoadRunnable implements Runnable {
    final ServiceBulletinActivity activity;
    ServiceBulletinLoadRunnable(ServiceBulletinActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Run activity.fetchBulletins on a proper occasion
        try {
            activity.fetchBulletins(AppState.modelYearId);
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
