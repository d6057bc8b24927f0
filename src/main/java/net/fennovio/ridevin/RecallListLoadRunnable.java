package net.fennovio.ridevin;

/**
 * Catches any exception from fetchRecalls; the report carries fixed labels, not the exception
 * itself.
 */
class RecallListLoadRunnable implements Runnable {
    final RecallListActivity activity;

    RecallListLoadRunnable(RecallListActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Run activity.fetchRecalls on a proper occasion
        try {
            activity.fetchRecalls(AppState.modelYearId);
        } catch (Exception e) {

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
