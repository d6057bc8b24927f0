package net.fennovio.ridevin;

/**
 * Catches any exception from fetchStyles; the report carries fixed labels only.
 */
class CarDetailsLoadRunnable implements Runnable {
final CarDetailsActivity activity;
    CarDetailsLoadRunnable(CarDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void run() {
        // Load and display styles on a proper occasion
        try {
            activity.fetchStyles();
        } catch (Exception e) {

            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20).a("Model ID", "Model"));
        }
    }
}
