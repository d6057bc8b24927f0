package net.fennovio.ridevin;

class SearchVinErrorListener implements com.a.a.u {
final SearchVinActivity activity;
    SearchVinErrorListener(SearchVinActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void a(com.a.a.aa error) {
        error.printStackTrace();
    }
}
