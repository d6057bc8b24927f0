package net.fennovio.ridevin;

/**
 * Calls parseModels with no request; any exception is reported with fixed labels and dropped.
 */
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

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
