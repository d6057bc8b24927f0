/*
 * Shows the service bulletins for a model year as a list of label and value rows. onCreate sets up
 * the list and runs the load task, which queues a GET request. The success listener stores the
 * body in json and calls joinBulletinHolders, which gathers each serviceBulletinHolder value into
 * holderText. parseBulletins then fills the static AppState bulletin lists, and buildItems turns
 * them into rows for a new VariantAdapter. Each step calls the next even after a caught parse
 * error, so a bad body ends in an empty or partial list instead of a crash.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.VariantAdapter;
import net.fennovio.adapters.VariantItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceBulletinActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * This screen's own list, set in onCreate; bindAdapter writes to it.
     */
    public RecyclerView recyclerView;
    /**
     * Static, so it holds the application context set by the last onCreate; it is null until
     * onCreate has run once.
     */
    public static Context appContext;


    /**
     * Raw response body, written by the success listener before joinBulletinHolders reads it.
     */
    String json = "";
    public Handler handler = new Handler();
    public Runnable loadTask = new ServiceBulletinLoadRunnable(this);

    /**
     * Holder texts, each joined with a leading space. parseBulletins wraps this text as the value
     * of posts, so it has to read as one JSON array.
     */
    String holderText = "";
    /**
     * Raw list of VariantItem rows, six per bulletin, replaced by a new list on each buildItems
     * run.
     */
    List bulletins;


    String query = "";

    /**
     * Makes a new adapter on each call, so the list shows the rows from the latest buildItems run.
     */
    private void bindAdapter() {
        VariantAdapter adapter = new VariantAdapter(bulletins);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The model year id goes into the query string as given, with no encoding. The request runs
     * through the shared AppState queue, and its outcome reaches
     * ServiceBulletinJsonResponseListener or ServiceBulletinErrorListener.
     */
    void fetchBulletins(String passedModelYearId) {
        String baseUrl =
                AppState.apiUrl + "/v1/api/maintenance/servicebulletinrepository/findbymodelyearid?modelyearid=" + passedModelYearId + "&fmt=json&api_key=YOUR_EDMUNDS_API_KEY" ;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, baseUrl,
                new ServiceBulletinJsonResponseListener(this), new ServiceBulletinErrorListener(this));
        AppState.requestQueue(this).add(request);
    }

    void joinBulletinHolders() {
        try {
            // Wrap the response in an array so every holder can be read the same way
            String beforeJson = json;
            // Wrapping turns a single response object into a one-element array, so the loop below
            // runs once for it.
            JSONObject johnObject =  new JSONObject("{\"posts\": [" + beforeJson + "] }");
            JSONArray johnArray = johnObject.optJSONArray("posts");
            for (int i = 0; i<johnArray.length(); i++)
            {
                JSONObject jsonObject = johnArray.getJSONObject(i);
                // optString gives the holder's JSON text, or an empty string when the key is
                // missing. In that case holderText is only a space, and parseBulletins throws a
                // JSONException on it.
                String serviceBulletinHolder = jsonObject.optString("serviceBulletinHolder");
                holderText = holderText + " " + serviceBulletinHolder;
            }
        } catch (NullPointerException | JSONException e) {

            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("ServiceBulletinActivity Exception")
                    .putCustomAttribute("Custom String", "ServiceBulletinActivity Exception").putCustomAttribute("Custom Number", 25));

            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "ridevin", "ServiceBulletinActivity Exception");
        }
        // Called outside the try, so the lists are cleared and rebuilt even when the body could
        // not be read.
        parseBulletins();
    }

    void parseBulletins() {
        // A new answer replaces the bulletins of an earlier one rather than adding to them.
        AppState.bulletinIds.clear(); AppState.bulletinNumbers.clear(); AppState.bulletinDateMonths.clear();
        AppState.bulletinDates.clear(); AppState.bulletinComponentNumbers.clear(); AppState.bulletinComponentDescriptions.clear();
        AppState.bulletinNhtsaItemNumbers.clear(); AppState.bulletinModelYearIds.clear(); AppState.bulletinSummaryTexts.clear();
        try {
            String beforeJson = holderText;
            // The joined text becomes the value of posts, so " [{...},{...}]" gives a two-element
            // array. If the value is not an array, optJSONArray returns null and the loop throws a
            // NullPointerException, which the catch handles.
            JSONObject johnObject =  new JSONObject("{\"posts\": " + beforeJson + " }");
            JSONArray johnArray = johnObject.optJSONArray("posts");
            for (int i = 0; i<johnArray.length(); i++)
            {
                JSONObject jsonObject = johnArray.getJSONObject(i);
                // optInt yields 0 when id is missing. The getString and getInt calls below throw
                // JSONException instead, which stops the loop and leaves the lists cut at that
                // bulletin's missing key.
                int passedBulletinId = jsonObject.optInt("id");
                String bulletinId = String.valueOf(passedBulletinId);
                AppState.bulletinIds.add(bulletinId);
                String bulletinNumber = jsonObject.getString("bulletinNumber");
                AppState.bulletinNumbers.add(bulletinNumber);
                String bulletinDateMonth = jsonObject.getString("bulletinDateMonth");
                AppState.bulletinDateMonths.add(bulletinDateMonth);
                String bulletinDate = jsonObject.getString("bulletinDate");
                AppState.bulletinDates.add(bulletinDate);
                int passedComponentNumber = jsonObject.getInt("componentNumber");
                String componentNumber = String.valueOf(passedComponentNumber);
                AppState.bulletinComponentNumbers.add(componentNumber);
                String componentDescription = jsonObject.getString("componentDescription");
                AppState.bulletinComponentDescriptions.add(componentDescription);
                String nhtsaItemNumber = jsonObject.getString("nhtsaItemNumber");
                AppState.bulletinNhtsaItemNumbers.add(nhtsaItemNumber);
                String modelYearId = jsonObject.getString("modelYearId");
                AppState.bulletinModelYearIds.add(modelYearId);
                String summaryText = jsonObject.getString("summaryText");
                AppState.bulletinSummaryTexts.add(summaryText);
            }
        } catch (NullPointerException | JSONException e) {

            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("ServiceBulletinActivity Exception")
                    .putCustomAttribute("Custom String", "ServiceBulletinActivity Exception").putCustomAttribute("Custom Number", 25));

            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "ridevin", "ServiceBulletinActivity Exception");
        }
        // Runs after the catch, so rows are built from whatever the lists hold, even when they
        // hold nothing.
        buildItems();
    }

    void buildItems() {
        try {
            bulletins = new ArrayList();
            // Counts by bulletinSummaryTexts, the list filled last, so a bulletin that a missing key
            // cut short gets no rows and every list has an entry at i.
            for (int i = 0; i < AppState.bulletinSummaryTexts.size(); i++) {
                String summaryText = AppState.bulletinSummaryTexts.get(i);
                String componentDescription = AppState.bulletinComponentDescriptions.get(i);
                String bulletinNumber = AppState.bulletinNumbers.get(i);
                String bulletinDate = AppState.bulletinDates.get(i);
                String componentNumber = AppState.bulletinComponentNumbers.get(i);
                String nhtsaItemNumber = AppState.bulletinNhtsaItemNumbers.get(i);



                // Six rows per bulletin in a fixed order, so two bulletins give twelve rows.
                VariantItem i1, i2, i3, i4, i5, i6;
                i1 = new VariantItem("Bulletin No." , bulletinNumber , R.mipmap.ic_launcher);
                bulletins.add(i1);
                i2 = new VariantItem("Bulletin Date.", bulletinDate, R.mipmap.ic_launcher);
                bulletins.add(i2);
                i3 = new VariantItem("Component Number", componentNumber, R.mipmap.ic_launcher);
                bulletins.add(i3);
                i4 = new VariantItem("Description: ", componentDescription, R.mipmap.ic_launcher);
                bulletins.add(i4);
                i5 = new VariantItem("About", summaryText, R.mipmap.ic_launcher);
                bulletins.add(i5);
                i6 = new VariantItem("NHTSA Item", nhtsaItemNumber, R.mipmap.ic_launcher);
                bulletins.add(i6);

            }
            // Only reached when every row was built. After an exception, any adapter from an
            // earlier run stays in place.
            bindAdapter();
        }  catch (IndexOutOfBoundsException e) {

            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("ServiceBulletinActivity Exception")
                    .putCustomAttribute("Custom String", "ServiceBulletinActivity Exception").putCustomAttribute("Custom Number", 25));

            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "ridevin", "ServiceBulletinActivity Exception");
        } catch (Exception e) {

            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("ServiceBulletinActivity Exception")
                    .putCustomAttribute("Custom String", "ServiceBulletinActivity Exception").putCustomAttribute("Custom Number", 25));

            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "ridevin", "ServiceBulletinActivity Exception");
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_bulletin);
        Toolbar myChildToolbar =
                (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myChildToolbar);

        appContext = getApplicationContext();
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(false);

        // Run directly rather than through handler, and only after the list is set up, so
        // bindAdapter finds recyclerView when the response arrives.
        loadTask.run();

        // The fab is also the view the error listener passes to Snackbar.make, so the layout must
        // keep a view with this id.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        fab.setOnClickListener(new ServiceBulletinEngineClickListener(this));

    }


}
