package net.fennovio.ridevin;

/**
 * Passes AppState.modelYearId as read at run time; exceptions while building the request are
 * reported with fixed labels.
 */
class ServiceBulletinLoadRunnable implements Runnable {
    final ServiceBulletinActivity activity;
    ServiceBulletinLoadRunnable(ServiceBulletinActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Run activity.fetchBulletins on a proper occasion
        try {
            activity.fetchBulletins(AppState.modelYearId);
        } catch (Exception e) {

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
