package net.fennovio.ridevin;

/**
 * Calls loadYears; any exception is reported with fixed labels and dropped.
 */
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

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
