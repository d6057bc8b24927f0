/*
 * Starts loading maintenance for the model year id kept in the static AppState. If
 * fetchMaintenance throws, the exception is logged to Answers as a content view event and is not
 * rethrown.
 */
package net.fennovio.ridevin;

class MaintenanceLoadRunnable implements Runnable {
    final MaintenanceActivity activity;
    MaintenanceLoadRunnable(MaintenanceActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Run activity.fetchMaintenance on a proper occasion
        try {
            activity.fetchMaintenance(AppState.modelYearId);
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
