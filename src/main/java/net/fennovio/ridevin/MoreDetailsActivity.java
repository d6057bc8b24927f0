/*
 * Turns the equipment JSON held in AppState into one on-screen row of standard-tire details. The
 * chain runs parseEquipment, then parseAttributes, then parseTires, then buildTireItems and
 * showAdapter. Each step calls the next after its own try, so a failure keeps earlier results and
 * later steps work on whatever was collected. The AppState tire lists link the steps:
 * parseEquipment clears them and refills tireAttributes, and parseTires fills tireNames and
 * tireValues from it. onCreate must set up recyclerView before the chain reaches showAdapter.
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
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.YearAdapter;
import net.fennovio.adapters.YearItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreDetailsActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it and each onCreate replaces it with its own view;
     * showAdapter targets the most recently created screen's list.
     */
    public static RecyclerView recyclerView;
    public static Context appContext;

    public Handler handler = new Handler();
    public Runnable loadRunnable = new MoreDetailsLoadRunnable(this);

    /**
     * Raw list of rows; it is null until parseTires creates it, so buildTireItems must not run
     * before parseTires.
     */
    List items;
    /**
     * Merged attribute arrays of standard tires, read by parseAttributes.
     */
    String tireText = "";
    /**
     * Names and values run together with no separator, for example name Size and value 17 give
     * Size17; it is only ever appended to.
     */
    String attributeText = "";

    /**
     * Each call builds a new adapter over the current items and swaps it in, rather than updating
     * an existing one.
     */
    private void showAdapter() {
        YearAdapter adapter = new YearAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /*
    Attempts to parse the collected tire attributes and saves their names and values in AppState
    for displaying on screen.
     */
    void parseTires() {

        String tireString = "";
        // A fresh list on every call, so rows from a previous pass are not shown twice.
        items = new ArrayList<>();

        // The entries' arrays are merged into one JSON array. No entries at all (which gives
        // {"tires":  }) throws JSONException, and no names are added.
        for (int i = 0; i < AppState.tireAttributes.size(); i++) {
            tireString = JsonText.joinArrays(tireString, AppState.tireAttributes.get(i));
        }

        try {

            String pre = "{\"tires\": ";
            String post = " }";
            // For example a merged text of [{"name":"Size","value":"17"}] becomes {"tires":
            // [{"name":"Size","value":"17"}] }, whose tires key holds the array.
            String wrappedJson = pre + tireString + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            // optJSONArray gives null when tires is missing or not an array, and the length call
            // then throws the NullPointerException caught below.
            JSONArray jsonArray = jsonObject.optJSONArray("tires");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                // optString gives an empty string for a missing key, so an entry without a name or
                // value still adds a pair.
                String tireName = post1.optString("name");
                String tireValue = post1.optString("value");

                // Names and values are appended in step, and buildTireItems relies on both lists
                // having equal length.
                AppState.tireNames.add(tireName);
                AppState.tireValues.add(tireValue);
            }

        } catch (JSONException e) {

            // Both catches only log a custom event and a Crashlytics line; pairs added before the
            // failing entry stay in the AppState lists.
            CustomEvent customEvent = new CustomEvent(("Engine Parse"))
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(customEvent);

            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 7171 JSON " +
                    "moreStyleEquip Exception");

        } catch (NullPointerException e) {

            CustomEvent customEvent = new CustomEvent(("Engine Parse"))
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(customEvent);

            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 71 NullPointer " +
                    "moreStyleEquip Exception");

        }

        // Runs whether or not parsing succeeded, so the screen still gets a row, possibly with
        // empty text.
        buildTireItems();

    }

    /**
     * Joins every name with its value into one string and shows it as a single row, for example
     * names Size and Load with values 17 and 95 give Size17Load95; with no names the text is
     * empty.
     */
    void buildTireItems() {

        String regularTireText = "";

        for (int i = 0; i < AppState.tireNames.size(); i++) {
            regularTireText = regularTireText + AppState.tireNames.get(i)
            + AppState.tireValues.get(i);
        }

        items.add(new YearItem(regularTireText, regularTireText));

        showAdapter();

    }

    /*
    Attempts to parse the equipment JSON and saves the attributes of standard tires in AppState
    for displaying on screen.
     */
    void parseEquipment() {
        // The tires of an earlier equipment text are dropped, so only this one's are parsed.
        AppState.tireAttributes.clear(); AppState.tireNames.clear(); AppState.tireValues.clear();
        try {

            String availability;
            String equipmentType;

            String moreStyle = "";

            // Malformed equipmentJson throws JSONException here before any tire is recorded; a
            // missing equipment key makes optJSONArray return null and the loop's length call
            // throw NullPointerException.
            JSONObject jsonObject = new JSONObject(AppState.equipmentJson);
            JSONArray jsonArray = jsonObject.optJSONArray("equipment");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                equipmentType = post1.optString("equipmentType");
                availability = post1.optString("availability");

                // contains matches substrings and the two tests are independent, so an entry whose
                // type contains both ENGINE and TIRES passes through both branches.
                if (equipmentType.contains("ENGINE") && availability.contains("STANDARD")) {

                    String engineName = post1.optString("name");

                    moreStyle = moreStyle + availability + engineName
                            + equipmentType + post1.optString("fuelType") +
                            post1.optString("type") + post1.optString("code");

                }

                if (equipmentType.contains("TIRES") && availability.contains("STANDARD")) {

                    String tireName = post1.optString("name");
                    // optString returns the JSON text of an array value, and an empty string when
                    // the key is missing.
                    String attributes = post1.optString("attributes");

                    // The same attributes text goes both to AppState and to tireText. Both are
                    // later wrapped as a single JSON array, so both merge the entries' arrays.
                    AppState.tireAttributes.add(attributes);

                    // tireText is an instance field that is only ever appended. A second call on
                    // the same activity adds the same attributes again.
                    tireText = JsonText.joinArrays(tireText, attributes);

                }
            }

        } catch (JSONException e) {

            CustomEvent customEvent = new CustomEvent(("Engine Parse"))
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(customEvent);

            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 7171 JSON " +
                    "moreStyleEquip Exception");

        } catch (NullPointerException e) {

            CustomEvent customEvent = new CustomEvent(("Engine Parse"))
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(customEvent);

            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 71 NullPointer " +
                    "moreStyleEquip Exception");

        }

        // Reached after either catch too, so parseAttributes and parseTires run even when no tire
        // was found.
        parseAttributes();

    }

    void parseAttributes() {

        try {

            String pre = "{\"attributes\": ";
            String post = " }";
            String wrappedJson = pre + tireText + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            JSONArray jsonArray = jsonObject.optJSONArray("attributes");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                String attributeName = post1.optString("name");
                String attributeValue = post1.optString("value");
                attributeText = attributeText + attributeName + attributeValue;
            }

        } catch (JSONException e) {

            CustomEvent customEvent = new CustomEvent(("Engine Parse"))
                    .putCustomAttribute("Custom String", "Engine RPM JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(customEvent);

            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity RPM moreHpRPM Exception");

        } catch (NullPointerException e) {

            CustomEvent customEvent = new CustomEvent(("Engine Parse"))
                    .putCustomAttribute("Custom String", "Engine RPM Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(customEvent);

            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity RPM NullPointer " +
                    "moreHpRPM Exception");

        }

        parseTires();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The application context, not the activity, stored in a static field that all instances
        // share.
        appContext = getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(false);

        // Called directly rather than posted through handler, so it runs synchronously inside
        // onCreate, after recyclerView is ready.
        loadRunnable.run();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new MoreDetailsClickListener(this));

    }

}
