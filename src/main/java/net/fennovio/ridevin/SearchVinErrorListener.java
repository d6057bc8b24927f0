package net.fennovio.ridevin;

class SearchVinErrorListener implements com.android.volley.Response.ErrorListener {
final SearchVinActivity activity;
    SearchVinErrorListener(SearchVinActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
