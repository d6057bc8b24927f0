package net.fennovio.ridevin;

class EngineModelIdRunnable implements Runnable {

    final EngineActivity activity;

    // constructor
    EngineModelIdRunnable(EngineActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    @Override
    public void run() {
        // Any exception from the fetch is caught and only reported, so it does not leave run().
        // The styleId is read at run time.
        try {
            activity.fetchEquipment(VehicleData.styleId);
        } catch (Exception e) {
            // report the exception as an event
            com.b.a.a.a_2.c().a(new com.b.a.a.s().b("Exception").c("modelIdOut").a("09")
                    .a("Model ID", 20)
                    .a("Model ID", "Model"));

        }
    }
}
