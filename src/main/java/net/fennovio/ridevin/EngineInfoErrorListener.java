package net.fennovio.ridevin;

// error listener for the EngineInfoActivity request
class EngineInfoErrorListener implements com.a.a.u {

    final EngineInfoActivity activity;

    // constructor
    EngineInfoErrorListener(EngineInfoActivity activity) {

        // fill in activity variable
        this.activity = activity;

    }

    /**
     * Failures end here with a stack trace, a custom event and a log entry. The method shows
     * nothing on screen and makes no retry.
     */
    @Override
    public void a(com.a.a.aa error) {

        // dump error to Logcat
        error.printStackTrace();

        // record a custom event for the failed request
        com.b.a.a.a_2.c().a(new com.b.a.a.t("Engine Parse")
                .a("Custom String", "Engine Volley Exception")
                .a("Custom Number", 25));

        // log the failure
        com.b.a.a_2.e().c.a(4, "dev", "EngineActivity Volley Exception");

    }
}
