/*
 * Calls fetchStyles on the car details screen. If that call throws, the exception is logged to
 * Answers as a content view event and does not reach the caller.
 */
package net.fennovio.ridevin;

class CarDetailsLoadRunnable implements Runnable {
final CarDetailsActivity activity;
    CarDetailsLoadRunnable(CarDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Load and display styles on a proper occasion
        try {
            // Anything fetchStyles throws synchronously is caught below, and the user sees no
            // message for it.
            activity.fetchStyles();
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
