/*
 * Fetches recall data for a model-year id, shows the defect consequences and then opens
 * RecallListActivity. requestRecalls queues a GET on the shared AppState queue. parseRecallHolders
 * pulls each recallHolder text out of modelJson, and parseConsequences reads each recall's
 * defectConsequence into AppState. showConsequences writes them to consequenceView and starts the
 * list screen. consequenceView is set in onCreate, which must run before showConsequences.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecallActivity extends AppCompatActivity {

    TextView consequenceView;

    /**
     * Comma-separated JSON objects, since parseRecallHolders places this text between brackets.
     */
    String modelJson = "";
    String recallJson = "";
    String consequenceText = "";


    /*
    Creates a request to call the Edmunds API.
     */
    void requestRecalls(String id) {

        // The id is appended to the query as given.
        String url = AppState.apiUrl + "/v1/api/maintenance/recallrepository/findbymodelyearid?modelyearid=" + id
                + "&fmt=json&api_key=YOUR_API_KEY";

        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, new RecallJsonResponseListener(this),
                new RecallErrorListener(this));

        AppState.requestQueue(this).add(stringRequest);

    }

    /*
   Attempts to parse the JSON
    */
    void parseRecallHolders() {

        // A new answer replaces the earlier recalls and consequences rather than adding to them.
        recallJson = "";
        consequenceText = "";
        AppState.defectConsequences.clear();
        try {

            String pre = "{\"posts\": [";

            String post = "] }";
            String wrappedJson = pre + modelJson + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            JSONArray jsonArray = jsonObject.optJSONArray("posts");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                String recall = post1.optString("recallHolder");
                // Each recallHolder is prefixed with a space. One post whose recallHolder is an
                // array yields a space and that array's JSON text, which parseConsequences reads
                // as its array.
                recallJson = recallJson + " " + recall;

            }

        } catch (JSONException e) {

        } catch (NullPointerException np) {

        }

        // Runs even after a caught failure, with whatever recallJson held at that point.
        parseConsequences();

    }

    void parseConsequences() {
        try {

            String pre = "{\"recallHolder\": ";
            String post = " }";

            String wrappedJson = pre + recallJson + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            JSONArray jsonArray = jsonObject.optJSONArray("recallHolder");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                String consequence = post1.optString("defectConsequence");
                consequenceText = consequenceText + " " + consequence;
                AppState.defectConsequences.add(consequence);

            }

        } catch (JSONException e) {

        } catch (NullPointerException npe) {

        }

        showConsequences();

    }

    void showConsequences() {

        // Prefixes each consequence with a space, for example A and B give " A B"; an empty list
        // clears the view's text.
        int size = AppState.defectConsequences.size();
        String text = "";

        for (int i = 0; i < size; i++) {
            text = text + " " + AppState.defectConsequences.get(i);
        }

        consequenceView.setText(text);

        // The list screen opens after every parse, even when nothing was found.
        openRecallList();

    }

    void openRecallList() {

        Intent recallIntent = new Intent(getApplicationContext(), RecallListActivity.class);

        startActivity(recallIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        consequenceView = (TextView) findViewById(R.id.tv_recall_consequence);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new RecallClickListener(this));

    }

}
