/*
 * Shows maintenance actions for a model year as rows in a RecyclerView. onCreate sets up the list,
 * then runs refreshTask at once on the main thread; fetchMaintenance queues a Volley GET whose
 * listeners get this activity. Parsing is a chain: parseActionHolders reads postsJson,
 * parseMaintenance fills parallel lists in VehicleData, buildRows turns them into rows, and
 * showAdapter attaches them. Each stage calls the next outside its try, so the chain always
 * reaches the adapter, even after bad JSON.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.CarModelAdapter;
import net.fennovio.adapters.CarModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static fields, so they hold whatever the latest onCreate assigned; showAdapter writes to
     * recyclerView, which is null before any onCreate.
     */
    public static RecyclerView recyclerView;
    public static Context appContext;
    /**
     * Replaced with a new list on each buildRows call, nine rows for each maintenance record.
     */
    List maintenanceRows;

    //raw maintenance JSON:
    String postsJson = "";

    public Handler refreshHandler = new Handler();
    /**
     * Built together with this activity so it can call back into it; onCreate runs it directly
     * rather than posting it.
     */
    public Runnable refreshTask = new MaintenanceLoadRunnable(this);

    private void showAdapter() {
        //attach rows to the RecyclerView:
        CarModelAdapter carModelAdapter = new CarModelAdapter(maintenanceRows);
        recyclerView.setAdapter(carModelAdapter);
    } //private void showAdapter

    /**
     * modelYearId is placed into the query string unencoded.
     */
    void fetchMaintenance(String modelYearId) {
        //maintenance records tied to a model year id:
        String url = AppState.apiUrl + "/v1/api/maintenance/actionrepository/findbymodelyearid?modelyearid=" + modelYearId + "&fmt=json&api_key=YOUR_EDMUNDS_API_KEY";
        // Volley delivers the answer text or the error to listeners that hold this activity.
        com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url,
                new MaintenanceJsonResponseListener(this),
                new MaintenanceErrorListener(this));
        AppState.requestQueue(this).add(jsonObjectRequest);

    } //void fetchMaintenance(String modelYearId)

    /**
     * Gathers each post's actionHolder text behind a space; parseMaintenance adds no brackets, so
     * this must already read as an array.
     */
    String actionHolders = "";
    String staleText = "";

    void parseActionHolders() {
        try {
            // Empty postsJson gives {"posts": [] }, so the loop runs zero times; several object
            // texts must be joined by commas to parse.
            JSONObject simpleObject = new JSONObject("{\"posts\": [" + postsJson + "] }");
            JSONArray postsArray = simpleObject.optJSONArray("posts");

            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject post = postsArray.getJSONObject(i);

                // optString gives "" for a missing key, so actionHolders gains only a space and
                // the next stage's parse throws.
                String actionHolder = post.optString("actionHolder");
                actionHolders = actionHolders + " " + actionHolder;

            } //for (int i = 0; i < postsArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parseMaintenance();

    } //void parseActionHolders

    void parseMaintenance() {
        // Emptied first: a new answer replaces the actions of an earlier one and the engine codes
        // EngineActivity also adds to engineCodes, so index i names this answer's action in every list.
        VehicleData.maintenanceIds.clear(); VehicleData.engineCodes.clear(); VehicleData.transmissionCodes.clear();
        VehicleData.intervalMileages.clear(); VehicleData.intervalMonths.clear(); VehicleData.frequencies.clear();
        VehicleData.actions.clear(); VehicleData.items.clear(); VehicleData.itemDescriptions.clear();
        VehicleData.laborUnits.clear(); VehicleData.partUnits.clear(); VehicleData.driveTypes.clear();
        try {
            // With actionHolders " [{...},{...}]" this reads {"maintenance":  [{...},{...}] }; if
            // it is empty or blank the text is not valid JSON, the catch runs and every list stays
            // empty.
            JSONObject simpleObject = new JSONObject("{\"maintenance\": " + actionHolders + " }");
            JSONArray maintenanceArray = simpleObject.optJSONArray("maintenance");

            // optJSONArray returns null when the value is not an array, and length() then throws
            // the NullPointerException caught below.
            for (int i = 0; i < maintenanceArray.length(); i++) {
                JSONObject maintenancePost = maintenanceArray.getJSONObject(i);

                // optInt yields 0 for a missing or non-numeric id, so the entry becomes "0".
                String id = String.valueOf(maintenancePost.optInt("id"));

                // Each record adds one entry to every VehicleData list, so index i names the same
                // action in all of them.
                VehicleData.maintenanceIds.add(id);

                // All reads here use opt methods, which do not throw, so once a record is reached
                // every list gets its entry and the lists keep equal length.
                VehicleData.engineCodes.add(maintenancePost.optString("engineCode"));
                VehicleData.transmissionCodes.add(maintenancePost.optString("transmissionCode"));

                String intervalMileage = String.valueOf(maintenancePost.optInt("intervalMileage"));
                VehicleData.intervalMileages.add(intervalMileage);

                String intervalMonth = String.valueOf(maintenancePost.optInt("intervalMonth"));
                VehicleData.intervalMonths.add(intervalMonth);

                String frequency = String.valueOf(maintenancePost.optInt("frequency"));
                VehicleData.frequencies.add(frequency);

                String action = maintenancePost.optString("action");

                VehicleData.actions.add(action);

                String item = maintenancePost.optString("item");
                VehicleData.items.add(item);

                String itemDescription = maintenancePost.optString("itemDescription");
                VehicleData.itemDescriptions.add(itemDescription);

                // optDouble yields NaN when the key is missing, giving "NaN"; a value of 2 becomes
                // "2.0".
                String laborUnits = String.valueOf(maintenancePost.optDouble("laborUnits"));
                VehicleData.laborUnits.add(laborUnits);

                String partUnits = String.valueOf(maintenancePost.optInt("partUnits"));
                VehicleData.partUnits.add(partUnits);

                String drives = maintenancePost.optString("driveType");
                VehicleData.driveTypes.add(drives);

            } //for (int i = 0; i < maintenanceArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        // Runs even when parsing failed, so the screen then shows an empty list.
        buildRows();

    } //void parseMaintenance

    void buildRows() {
        maintenanceRows = new ArrayList<>();

        // Bounded by items alone; each other list is read at index i, which relies on the equal
        // lengths kept by parseMaintenance.
        for (int i = 0; i < VehicleData.items.size(); i++) {

            String item = VehicleData.items.get(i);
            String itemDescription = VehicleData.itemDescriptions.get(i);
            String engineCode = VehicleData.engineCodes.get(i);
            String transmissionCode = VehicleData.transmissionCodes.get(i);
            String intervalMileage = VehicleData.intervalMileages.get(i);
            String intervalMonth = VehicleData.intervalMonths.get(i);
            String frequency = VehicleData.frequencies.get(i);
            String action = VehicleData.actions.get(i);
            String laborUnits = VehicleData.laborUnits.get(i);
            String partUnits = VehicleData.partUnits.get(i);
            String drivesType = VehicleData.driveTypes.get(i);

            //populate RecyclerView rows:

            maintenanceRows.add(new CarModelItem(action, "", R.mipmap.ic_launcher));
            // Per record: the action as a heading row, then detail rows, e.g. 3 records give 27
            // rows.
            maintenanceRows.add(new CarModelItem("Item:", item, R.mipmap.ic_launcher));
            maintenanceRows.add(new CarModelItem("Description:", itemDescription, R.mipmap.ic_launcher));
            maintenanceRows.add(new CarModelItem(intervalMonth, " month action freq.", R.mipmap.ic_launcher));
            maintenanceRows.add(new CarModelItem(intervalMileage, " miles action freq.", R.mipmap.ic_launcher));
            maintenanceRows.add(new CarModelItem(drivesType, " drive types", R.mipmap.ic_launcher));
            maintenanceRows.add(new CarModelItem(engineCode, " engine code", R.mipmap.ic_launcher));
            maintenanceRows.add(new CarModelItem(transmissionCode, " transmission code", R.mipmap.ic_launcher));
            // Blank row that separates one record from the next.
            maintenanceRows.add(new CarModelItem("", " ", R.mipmap.ic_launcher));

        } //for (int i = 0; i < VehicleData.items.size(); i++)

        // A new adapter is built over the fresh list each time, replacing the previous one.
        showAdapter();

    } //void buildRows

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = this.getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        // Runs only after the RecyclerView has its layout manager, since showAdapter writes to
        // recyclerView.
        refreshTask.run();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new MaintenanceEngineClickListener(this));

    } //protected void onCreate

} //public class MaintenanceActivity
