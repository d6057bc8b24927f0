package net.fennovio.ridevin;

/**
 * Catches any exception from fetchMaintenance; the report carries fixed labels, not the exception
 * itself.
 */
class MaintenanceLoadRunnable implements Runnable {
    final MaintenanceActivity activity;
    MaintenanceLoadRunnable(MaintenanceActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Run activity.fetchMaintenance on a proper occasion
        try {
            activity.fetchMaintenance(AppState.modelYearId);
        } catch (Exception e) {

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
