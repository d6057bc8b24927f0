package net.fennovio.ridevin;

/**
 * Only prints the stack trace; the activity is not told of the failure.
 */
class MaintenanceErrorListener implements com.a.a.u {
final MaintenanceActivity activity;
    MaintenanceErrorListener(MaintenanceActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void a(com.a.a.aa error) {
        error.printStackTrace();
    }
}
