/*
 * Requests the makes for the year held in AppState.selectedYear. If requestMakes throws, the
 * exception is logged to Answers as a content view event and goes no further.
 */
package net.fennovio.ridevin;

class PickMakeLoadRunnable implements Runnable {
    final PickMakeActivity activity;

    PickMakeLoadRunnable(PickMakeActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
    // Request and display makes on a proper occasion
        try {
            activity.requestMakes(AppState.selectedYear);
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
