package net.fennovio.ridevin;

// response listener for the EngineActivity request
class EngineResponseListener implements com.a.a.v {

    final EngineActivity activity;

    // constructor
    EngineResponseListener(EngineActivity activity) {

        // fill in activity variable
        this.activity = activity;

    }

    @Override
    public void a(Object response) {
        // A response that is not a String throws ClassCastException here, outside the try, so no
        // parse event is recorded.
        a((String) response);
    }

    /**
     * A null response throws at toString() before the try. Exceptions from parsing are caught and
     * only reported as an event and a log entry.
     */
    public void a(String response) {

        // take json and store it globally
        activity.postsData = response.toString();

        // try/catch for parsing
        try {

            // call posts JSON to parse
            activity.parsePostsEquipment();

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
