package net.fennovio.ridevin;

// error listener for the EngineActivity request
class EngineErrorListener implements com.a.a.u {

    final EngineActivity activity;

    // constructor
    EngineErrorListener(EngineActivity activity) {
        this.activity = activity; // fill in activity variable
    }

    /**
     * Failures end here with a stack trace, a custom event and a log entry. The method shows
     * nothing and makes no retry.
     */
    @Override
    public void a(com.a.a.aa error) {

        error.printStackTrace(); // dump error to Logcat

        // record a custom event for the failed request
        com.b.a.a.a_2.c().a(new com.b.a.a.t("Engine Parse")
                .a("Custom String", "Engine Volley Exception")
                .a("Custom Number", 25));

        // log the failure
        com.b.a.a_2.e().c.a(4, "dev", "EngineActivity Volley Exception");

    }
}
