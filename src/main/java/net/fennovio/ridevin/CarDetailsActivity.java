/*
 * Requests the styles for the make, model and year held in AppState and shows one row per style.
 * fetchStyles empties the shared VehicleData id, name and submodel lists and queues a GET whose
 * listeners are given this activity. Parsing reads postsJson, fills those three lists in step and
 * hands them to an EngineAdapter on recyclerView. setupAdapter uses the recyclerView that onCreate
 * assigns, so onCreate must have run first.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.EngineAdapter;
import net.fennovio.adapters.EngineItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the styles for the make, model and year picked in AppState. Parsing runs as a chain:
 * parseStyles, then parseSubmodels, then buildStyleItems, then setupAdapter. Each step runs even
 * if the one before it failed.
 */
public class CarDetailsActivity extends AppCompatActivity {
    TextView carDetailsText;
    /**
     * Raw text of the style response. It starts empty, which parseStyles reads as an empty array.
     */
    String postsJson = "";
    /**
     * Rebuilt by buildStyleItems with one EngineItem per style.
     */
    List styleItems;

    /**
     * recyclerView is this screen's own list; the static appContext is overwritten by every
     * onCreate.
     */
    public RecyclerView recyclerView;
    public static Context appContext;
    public Handler handler = new Handler();
    public Runnable refreshTask = new CarDetailsLoadRunnable(this);

    /**
     * Both strings only grow, each new piece added after a space.
     */
    String stylesText = "";
    String submodelText = "";

    private void setupAdapter() {
        EngineAdapter adapter = new EngineAdapter(styleItems);
        recyclerView.setAdapter(adapter);

    } // End of setupAdapter

    // Fetch the data
    void fetchStyles() {
        // parseSubmodels only appends to these lists. Emptying them here keeps a second fetch from
        // listing the earlier styles again.
        VehicleData.carIds.clear();
        VehicleData.carNames.clear();
        VehicleData.submodels.clear();
        String year = AppState.selectedYear;
        String model = AppState.selectedModelName;
        // The path is make/model/year in that order, taken from AppState as it stands when the
        // fetch runs.
        String styleRequestUrl = AppState.apiUrl + "/api/vehicle/v2/" +
                AppState.selectedMakeName + "/" + model + "/" + year +
                "?fmt=json&api_key=" +
                "YOUR_EDMUNDS_API_KEY";
        StringRequest postRequest = new StringRequest ( StringRequest.Method.GET, styleRequestUrl,
                new CarDetailsJsonResponseListener(this),
                new CarDetailsErrorListener(this));
        // Every call adds to the app's one request queue.
        AppState.requestQueue(this).add(postRequest);

    } // End of fetchStyles

    // Parse the data
    void parseStyles() {
        try {
            final String RESULTS = "posts";
            final String JUST_STYLES = "styles";
            // Wrapping postsJson in brackets turns one response object into a one-element array.
            // An empty postsJson becomes {"posts": [] }, so the loop runs zero times.
            String TrimLess = "{\"" + RESULTS + "\": [" + postsJson + "] }";
            JSONObject nestedPostsJson = new JSONObject(TrimLess);
            JSONArray postsInfo = nestedPostsJson.optJSONArray(RESULTS);
            for(int i = 0; i < postsInfo.length(); i++) {
                JSONObject stylesInfo = postsInfo.getJSONObject(i);
                // optString returns the styles array as JSON text, or an empty string when the key
                // is missing.
                String JustStyles = stylesInfo.optString(JUST_STYLES);
                stylesText = stylesText + " " + JustStyles;
            }
        } catch(JSONException | NullPointerException e){
            // Drop those styles
        }
        parseSubmodels();
    } // End of parseStyles

    // Parse the data
    void parseSubmodels() {
        String trimResult = "";
        try {
            final String RESULTS = "posts";
            final String STYLE_TRIM = "trim";
            final String STYLE_ID = "id";
            final String STYLE_NAME = "name";
            final String STYLE_SUBMODEL = "submodel";
            // stylesText is spliced in as the value of posts, so it must hold exactly one array's
            // text, such as " [{...}]". When it is empty the text is {"posts":  }, the parse
            // throws, and the lists stay empty.
            String TrimLess = "{\"" + RESULTS + "\": " + stylesText + " }";
            JSONObject nestedPostsJson = new JSONObject(TrimLess);
            // optJSONArray returns null when posts is not an array, and length() then throws the
            // NullPointerException caught below.
            JSONArray postsInfo = nestedPostsJson.optJSONArray(RESULTS);
            for(int i = 0; i < postsInfo.length(); i++) {
                JSONObject stylesInfo = postsInfo.getJSONObject(i);
                trimResult = trimResult + " " +
                        stylesInfo.optString(STYLE_TRIM);
                String stringId = stylesInfo.optString(STYLE_ID);
                // The id, name and submodel are appended in the same pass, so index x refers to
                // one style in all three lists.
                VehicleData.carIds.add(stringId);
                String carName = stylesInfo.optString(STYLE_NAME);
                VehicleData.carNames.add(carName);
                String submodel = stylesInfo.optString(STYLE_SUBMODEL);
                VehicleData.submodels.add(submodel);
                submodelText = submodelText + " " + submodel;
            }
        } catch(JSONException | NullPointerException e){
            // Drop those submodels
        }
        buildStyleItems();

    } // End of parseSubmodels

    void buildStyleItems() {
        styleItems = new ArrayList<EngineItem>();
        String thisStyleName;
        String thisStyleId;
        // The loop bound comes from carIds while carNames is read at the same index; this relies
        // on parseSubmodels filling both together.
        int stylesSize = VehicleData.carIds.size();
        for (int x=0; x < stylesSize; x++) {
            thisStyleName = VehicleData.carNames.get(x);
            thisStyleId = VehicleData.carIds.get(x);
            styleItems.add(new EngineItem(thisStyleName, thisStyleId, R.mipmap.ic_launcher));
        }
        setupAdapter();

    } // End of buildStyleItems

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        android.support.v7.widget.Toolbar toolbar =
                (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        carDetailsText = (TextView) findViewById(R.id.tv_car_details);
        carDetailsText.setText(AppState.selectedYear + " " + AppState.selectedModelName + " " + AppState.selectedMakeName);
        appContext = getApplicationContext();
        recyclerView= (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager lnm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lnm);
        recyclerView.setHasFixedSize(false);
        // recyclerView and its layout manager are set up before refreshTask runs here, directly on
        // the main thread.
        refreshTask.run();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new CarDetailsClickListener(this));

    } // End of onCreate

    @Override
    protected void onRestart() {
        super.onRestart();
        VehicleData.reset();

    } // End of onRestart
}
