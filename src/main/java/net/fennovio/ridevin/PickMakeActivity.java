/*
 * Lists vehicle makes for a year. requestMakes sends a GET through the shared AppState request
 * queue, with listeners built around this activity. parseMakes resets AppState, pulls the makes
 * text out of makesJson and hands it to parseMakeNames. parseMakeNames fills the AppState make
 * lists that buildItems turns into rows. Each step calls the next after its own try, so a parse
 * failure is silently ignored and the later steps use whatever the lists hold.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.ModelAdapter;
import net.fennovio.adapters.ModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickMakeActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public static Context appContext;

    TextView allMakesView;

    /**
     * Comma-separated JSON objects: parseMakes places this text between brackets, and an empty
     * value gives an empty array.
     */
    String makesJson = "";

    public Handler handler = new Handler();
    public Runnable loadRunnable = new PickMakeLoadRunnable(this);

    List items;

    String makesText = "";
    String namesText = "";
    String modelText = "";

    private void showAdapter() {
        ModelAdapter adapter = new ModelAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /*
    Creates a request to call the Edmunds API.
     */
    void requestMakes(String year) {

        // The year is appended to the query as given, without URL encoding.
        String url = AppState.apiUrl + "/api/vehicle/v2/makes?fmt=json&year=" + year
                + "&api_key=YOUR_API_KEY";

        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, new PickMakeJsonResponseListener(this),
                new PickMakeErrorListener(this));

        // Every call adds to the app's one request queue.
        AppState.requestQueue(this).add(stringRequest);

    }

    /*
    Attempts to parse the JSON received and collects the makes of each entry.
     */
    void parseMakes() {

        // AppState and makesText are reset first, so a repeated parse starts from empty state.
        AppState.reset();
        makesText = "";
        try {

            String pre = "{\"posts\": [";

            String post = "] }";
            // An empty makesJson gives {"posts": [] }, so no makes are read.
            String wrappedJson = pre + makesJson + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            JSONArray jsonArray = jsonObject.optJSONArray("posts");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                String makes = post1.optString("makes");
                // Each makes value is prefixed with a space. With one entry whose makes is an
                // array, the result is a space followed by that array's JSON text, which
                // parseMakeNames reads as its posts array.
                makesText = makesText + " " + makes;

            }

        } catch (JSONException e) {

        } catch (NullPointerException np) {

        }

        parseMakeNames();

    }

    void parseMakeNames() {
        try {

            String pre = "{\"posts\": ";
            String post = " }";

            String wrappedJson = pre + makesText + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            JSONArray jsonArray = jsonObject.optJSONArray("posts");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                String name = post1.optString("name");
                // namesText is only appended to, across calls as well.
                namesText = namesText + " " + name;
                // The four AppState lists are filled in the same iteration, so they stay equal in
                // length. buildItems depends on that.
                AppState.makeNames.add(name);

                String models = post1.optString("models");
                AppState.makeModels.add(models);

                String nice = post1.optString("niceName");
                AppState.makeNiceNames.add(nice);
                AppState.makeIds.add(post1.optString("id"));

            }

        } catch (JSONException e) {

        } catch (NullPointerException npe) {

        }

        buildItems();

    }

    void buildItems() {

        items = new ArrayList<>();

        int size = AppState.makeNames.size();

        for (int i = 0; i < size; i++) {

            String name = AppState.makeNiceNames.get(i);
            String models = AppState.makeModels.get(i);
            // The row id is the list position, for example the third make gets 2, not the make's
            // own id from makeIds.
            String id = String.valueOf(i);

            items.add(new ModelItem(name, id));

        }

        showAdapter();

    }

    /*
    Initializes its GUI
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_make);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        allMakesView = (TextView) findViewById(R.id.allMakes);

        appContext = getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(false);

        // Runs directly inside onCreate, after recyclerView has its layout manager.
        loadRunnable.run();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new PickMakeYearClickListener(this));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen parses its makes again into cleared lists, so its rows match
        // them and new results do not pile onto old ones.
        parseMakes();
    }

}
