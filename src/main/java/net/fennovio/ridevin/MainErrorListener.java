package net.fennovio.ridevin;

/**
 * Only prints the stack trace; the activity is not told of the failure.
 */
class MainErrorListener implements com.a.a.u {
    final MainActivity activity;
    MainErrorListener(MainActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void a(com.a.a.aa error) {
        error.printStackTrace();
    }
}
