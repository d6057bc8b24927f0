/*
 * Calls fetchStyleEquipment on the EngineInfoActivity with VehicleData.styleId, read when run
 * executes rather than when the runnable is built.
 */
package net.fennovio.ridevin;

class EngineInfoModelIdRunnable implements Runnable {

    final EngineInfoActivity activity;

    // constructor
    EngineInfoModelIdRunnable(EngineInfoActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    @Override
    public void run() {
        // An Exception from the fetch is logged as a content view event and swallowed, so none
        // escapes run to the executing thread.
        try {
            activity.fetchStyleEquipment(VehicleData.styleId);
        } catch (Exception e) {
            // report the exception as an event
            com.crashlytics.android.answers.Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20)
                    .putCustomAttribute("Model ID", "Model"));

        }
    }
}
