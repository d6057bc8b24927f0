/*
 * Parses and shows equipment on the more details screen by calling parseEquipment. Parsing runs
 * inside this call, so any exception it throws is caught here and logged to Answers as a content
 * view event.
 */
package net.fennovio.ridevin;

class MoreDetailsLoadRunnable implements Runnable {
    final MoreDetailsActivity activity;

    MoreDetailsLoadRunnable(MoreDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Parse and display equipment items on a proper occasion
        try {
            activity.parseEquipment();
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20).putCustomAttribute("Model ID", "Model"));
        }
    }
}
