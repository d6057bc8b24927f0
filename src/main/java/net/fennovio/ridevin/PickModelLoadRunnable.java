/*
 * Parses the models of PickModelActivity by calling parseModels. Any exception that parsing throws
 * is caught here and logged to Answers as a content view event, so it never reaches the caller.
 */
package net.fennovio.ridevin;

class PickModelLoadRunnable implements Runnable {
    final PickModelActivity activity;
    PickModelLoadRunnable(PickModelActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Parse the models on a proper occasion
        try {
            activity.parseModels();
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
