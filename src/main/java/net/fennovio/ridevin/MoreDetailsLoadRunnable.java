package net.fennovio.ridevin;

/**
 * Runs parseEquipment directly, with no request; any exception is caught and reported with fixed
 * labels.
 */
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

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
