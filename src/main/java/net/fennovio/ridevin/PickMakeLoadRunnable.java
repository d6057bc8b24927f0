package net.fennovio.ridevin;

/**
 * Reads AppState.selectedYear at run time; exceptions from requestMakes are reported with fixed
 * labels only.
 */
class PickMakeLoadRunnable implements Runnable {
    final PickMakeActivity activity;

    PickMakeLoadRunnable(PickMakeActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
    // Request and display makes on a proper occasion
        try {
            activity.requestMakes(AppState.selectedYear);
        } catch (Exception e) {

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
