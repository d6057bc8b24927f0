/*
 * Loads the years through loadYears. Any exception from that call is caught and logged to Answers
 * as a content view event, so the calling code carries on.
 */
package net.fennovio.ridevin;

class PickYearLoadRunnable implements Runnable {
    final PickYearActivity activity;

    PickYearLoadRunnable(PickYearActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Load and display years on a proper occasion
        try {
            activity.loadYears();
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
