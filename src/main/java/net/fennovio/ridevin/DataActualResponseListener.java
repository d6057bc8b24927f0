package net.fennovio.ridevin;

// response listener for the DataActualActivity request
class DataActualResponseListener implements com.a.a.v {

    final DataActualActivity activity;

    // constructor
    DataActualResponseListener(DataActualActivity activity) {
        this.activity = activity; // fill in activity variable
    }

    @Override
    public void a(Object response) {
        // A response that is not a String throws ClassCastException here, outside the try, so no
        // parse event is recorded.
        a((String) response);
    }

    /**
     * A null response throws at toString() before the try. Exceptions from parsing are caught and
     * only reported.
     */
    public void a(String response) {

        // take json and store it globally
        activity.postsJson = response.toString();

        // try/catch for parsing
        try {

            // call posts JSON to parse
            activity.parseMoreStyleInfo();

        } catch (Exception e) {

            // record a custom event for the parse failure
            com.b.a.a.a_2.c().a(new com.b.a.a.t("Engine Parse")
                    .a("Custom String", "Engine Parse Exception")
                    .a("Custom Number", 25));

            // log the failure
            com.b.a.a_2.e().c.a(4, "dev", "EngineActivity Parse Exception");
        }

    }

}
