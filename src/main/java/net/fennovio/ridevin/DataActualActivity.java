/*
 * Loads the equipment of one style and shows it as rows in a RecyclerView. fetchEquipment queues a
 * GET whose listeners are given this activity. parseMoreStyleInfo resets the results, collects the
 * equipment array text from postsJson and calls parseEquipment. parseEquipment walks each
 * equipment entry, sends its attributes to parseAttributes, and sends standard engines to
 * parseHorsepower and standard tires to parseAttributeValues. buildItems then turns the static
 * VehicleData lists and the collected texts into CarItem rows, and setupAdapter installs them.
 * Each parse step catches its own JSON and null errors, reports them to Answers and Crashlytics,
 * and lets the chain go on to the end.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.CarAdapter;
import net.fennovio.adapters.CarItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataActualActivity extends AppCompatActivity {
    /**
     * Raw response text. parseMoreStyleInfo wraps it into an array, and an empty value gives zero
     * entries.
     */
    String postsJson = "";
    /**
     * Rebuilt by buildItems on each pass through the chain.
     */
    List equipmentItems;

    /**
     * Both are assigned by each onCreate. The list is this instance's own and the context is the
     * application's, so neither keeps a destroyed screen.
     */
    public RecyclerView recyclerView;
    public static Context appContext;

    /**
     * stylesText holds the equipment array text for parseEquipment. The other strings collect
     * pieces for display or for buildItems, several of them joined with no separator.
     */
    String stylesText = "";
    String equipmentJsonText = "";
    String equipmentNamesText = "";
    String horsepowerText = "";
    String rpmText = "";
    String tireAttributesText = "";
    String attributeNamesText = "";
    String torqueText = "";
    String attributeValuesText = "";

    /**
     * recyclerView is assigned in onCreate, so the parse chain must not reach this method before
     * onCreate has run.
     */
    private void setupAdapter() {
        CarAdapter adapter = new CarAdapter(equipmentItems);
        recyclerView.setAdapter(adapter);

    } // End of setupAdapter

    // Fetch the data
    void fetchEquipment(String styleId) {
        // Build the equipment url and tell the queue to fetch the data
        String ALL_EQUIPMENT_URL =
                AppState.apiUrl + "/api/vehicle/v2/styles/" +
                styleId + "/equipment?fmt=json&api_key=" +
                        "YOUR_EDMUNDS_API_KEY";
        // onCreate does not call this method. The list stays empty until some caller passes a
        // style id.
        StringRequest postRequest = new StringRequest ( StringRequest.Method.GET, ALL_EQUIPMENT_URL,
                new DataActualResponseListener(this),
                new DataActualErrorListener(this));
        AppState.requestQueue(this).add(postRequest);

    } // End of fetchEquipment

    // Parse the attributes
    void parseAttributes(String equipmentAttributes, int i) {
        try {
            final String VALUE = "value";
            // The attributes value is already an array's JSON text, so it is spliced in without
            // brackets. An empty string from a missing key leaves {"attributes":  }, which throws
            // and is logged below.
            String equipmentAttributesNoAttributes =
                    "{\"attributes\": " + equipmentAttributes + " }";
            JSONObject nestedAttributesJson =
                    new JSONObject(equipmentAttributesNoAttributes);
            JSONArray attributesInfo = nestedAttributesJson.optJSONArray("attributes");
            // optJSONArray returns null when attributes is not an array, and length() then throws
            // the NullPointerException caught below.
            for(int j = 0; j < attributesInfo.length(); j++) {
                JSONObject attributeDetails = attributesInfo.getJSONObject(j);
                String thisAttribute = attributeDetails.optString("name");
                String thisEquipmentIndex = String.valueOf(i);
                // Names and indexes are appended with no separator, so attributes A and B of entry
                // 0 give "A 0B 0".
                attributeNamesText = attributeNamesText + thisAttribute + " " + i;
                // Any name containing Curb counts. An attribute named Curb Weight with value 3200
                // adds "3200" to curbWeights.
                if(thisAttribute.contains("Curb")) {
                    String attributeValue = attributeDetails.optString(VALUE);
                    VehicleData.curbWeights.add(attributeValue);
                }
            }
        } catch(JSONException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        } catch(NullPointerException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }

    } // End of parseAttributes

    void parseHorsepower(String rpmAttributes) {
        try {
            final String HORSEPOWER = "horsepower";
            final String TORQUE = "torque";
            String equipmentAttributesNoData =
                    "{\"attributes\": [" + rpmAttributes + "] }";
            JSONObject nestedAttributesJson =
                    new JSONObject(equipmentAttributesNoData);
            JSONArray rpmDetails = nestedAttributesJson.optJSONArray("attributes");
            for (int j = 0; j < rpmDetails.length(); j++) {
                JSONObject attributeDetails = rpmDetails.getJSONObject(j);
                // optInt returns 0 for a missing or non-numeric key. An rpm object with only
                // horsepower 300 adds "300" and "0" to the two lists and "300 0" to torqueText.
                String thisHorsepower = String.valueOf(attributeDetails.optInt(HORSEPOWER));
                VehicleData.attributeHorsepowers.add(thisHorsepower);
                String thisTorque = String.valueOf(attributeDetails.optInt(TORQUE));
                VehicleData.attributeTorques.add(thisTorque);
                torqueText = torqueText + thisHorsepower + " " + thisTorque;
            }
        } catch (JSONException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        } catch (NullPointerException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }

    } // End of parseHorsepower

    void parseAttributeValues(String equipmentAttributes, int i) {
        try {
            final String NAME = "name";
            final String VALUE = "value";
            String equipmentAttributesNoAttributes =
                    "{\"attributes\": " + equipmentAttributes + " }";
            JSONObject nestedAttributesJson =
                    new JSONObject(equipmentAttributesNoAttributes);
            JSONArray attributesInfo = nestedAttributesJson.optJSONArray("attributes");
            for(int j = 0; j < attributesInfo.length(); j++) {
                JSONObject attributeDetails = attributesInfo.getJSONObject(j);
                String thisAttribute = attributeDetails.optString(NAME);
                String thisEquipmentIndex = String.valueOf(i);
                String attributeValue = attributeDetails.optString(VALUE);
                // Each pair is appended as name, space, value with nothing between pairs. Tire
                // Width 225 followed by Aspect Ratio 45 gives "Tire Width 225Aspect Ratio 45".
                attributeValuesText = attributeValuesText + thisAttribute + " " + attributeValue;
            }
        } catch(JSONException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        } catch(NullPointerException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }

    } // End of parseAttributeValues

    // Parse the data
    void parseMoreStyleInfo() {
        // A new answer replaces the text and values of an earlier one rather than adding to them.
        stylesText = tireAttributesText = attributeValuesText = "";
        // The clears and resets come before the parse, so they take effect even if it fails.
        VehicleData.curbWeights.clear(); VehicleData.horsepowerValues.clear(); VehicleData.attributeHorsepowers.clear();
        VehicleData.torqueValues.clear(); VehicleData.attributeTorques.clear();
        try {
            final String RESULTS = "posts";
            final String EQUIPMENT = "equipment";
            // Bracketing turns one response object into a one-element array.
            String PostsUnNest = "{\"" + RESULTS + "\": [" + postsJson + "] }";
            // Make an array from the results
            JSONObject nestedPostsJson = new JSONObject(PostsUnNest);
            JSONArray postsInfo = nestedPostsJson.optJSONArray(RESULTS);
            // Loop through the array building up the correct read out
            for(int i = 0; i < postsInfo.length(); i++) {
                JSONObject stylesInfo = postsInfo.getJSONObject(i);
                // Get the equipment string from json
                String justEquipment = stylesInfo.optString(EQUIPMENT);
                // deal with equipment here
                stylesText = stylesText + " " + justEquipment;
            }
        } catch (JSONException e) {
            // After a parse failure the event is logged and parseEquipment still runs, with
            // stylesText empty since it was reset above.
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Equip JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Equip JSON moreStyleInfo Exception");
        } catch (NullPointerException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Equip Null JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Equip NullPointer moreStyleInfo Exception");
        }

        // Call parseEquipment
        parseEquipment();

    } // End of parseMoreStyleInfo

    // Parse the data
    void parseEquipment() {
        try {
            final String EQUIPMENT = "equipment";
            final String EQUIPMENT_NAME = "name";
            final String EQUIPMENT_TYPE = "equipmentType";
            final String STD_OPTIONAL = "availability";
            final String EQUIPMENT_ATTRIBUTES = "attributes";
            // stylesText is spliced in as the value of equipment. It holds a leading space and one
            // array's text, such as " [{...}]".
            String EquipmentUnNest = "{\"" + EQUIPMENT + "\": " + stylesText + " }";
            JSONObject nestedEquipmentJson = new JSONObject(EquipmentUnNest);
            JSONArray equipmentInfo = nestedEquipmentJson.optJSONArray(EQUIPMENT);
            // deal with this merged json here
            for(int i = 0; i < equipmentInfo.length(); i++) {
                // A non-object element throws JSONException here, and every later entry is
                // skipped.
                JSONObject equipmentDetails = equipmentInfo.getJSONObject(i);
                String thisEquipmentName = equipmentDetails.optString(EQUIPMENT_NAME);
                String equipType = equipmentDetails.optString(EQUIPMENT_TYPE);
                String stdOpt = equipmentDetails.optString(STD_OPTIONAL);

                equipmentNamesText = equipmentNamesText + thisEquipmentName;
                String equipmentAttributes = equipmentDetails.optString(EQUIPMENT_ATTRIBUTES);
                equipmentJsonText = equipmentJsonText + equipmentAttributes;
                // Every entry's attributes go to parseAttributes, not just engines, so curbWeights
                // gathers Curb values from any equipment that lists them.
                parseAttributes(equipmentAttributes, i);

                // Both tests are case-sensitive substring checks: the type must contain ENGINE and
                // availability must contain STANDARD. optInt turns a missing horsepower or torque
                // into 0.
                if (equipType.contains("ENGINE")
                        && stdOpt.contains("STANDARD")) {
                    String engineHorsepowerValue = String.valueOf(equipmentDetails.optInt("horsepower"));
                    VehicleData.horsepowerValues.add(engineHorsepowerValue);
                    String engineTorqueValue = String.valueOf(equipmentDetails.optInt("torque"));
                    VehicleData.torqueValues.add(engineTorqueValue);
                    horsepowerText = horsepowerText + engineHorsepowerValue;
                    // Parse the rpm and hp, torque attributes
                    String rpmAttributes = equipmentDetails.optString("rpm");
                    // The rpm object feeds attributeHorsepowers and attributeTorques, which are
                    // kept apart from the engine-level values above.
                    parseHorsepower(rpmAttributes);
                }
                // This is not an else branch, so an entry matching both tests runs both blocks.
                if (equipType.contains("TIRES")
                        && stdOpt.contains("STANDARD")) {
                    String thisEquipment2 = equipmentDetails.optString(EQUIPMENT_NAME);
                    String tireEquipmentAttributes = equipmentDetails.optString(EQUIPMENT_ATTRIBUTES);
                    tireAttributesText = tireAttributesText + tireEquipmentAttributes;
                    // equipmentAttributes and tireEquipmentAttributes come from the same key, so
                    // passing either one gives the same text.
                    parseAttributeValues(equipmentAttributes, i);
                }
            }
        } catch (JSONException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        } catch (NullPointerException e) {
            Answers x = Answers.getInstance();
            int test555 = 25;
            x.logCustom(new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON").putCustomAttribute("Custom Number", test555));
            Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }
        // Call build items
        buildItems();

    } // End of parseEquipment

    void buildItems() {
        // Build the Items and show in view
        String attributeHorsepowerText = "";
        String thisIndexHorsepower = "";
        equipmentItems = new ArrayList<CarItem>();
        String theeHorsepower = "";
        // Reads the shared static VehicleData lists, which parseMoreStyleInfo emptied first.
        for(int s = 0; s < VehicleData.horsepowerValues.size(); s++) {
            // Values are joined with no separator, so horsepowerValues "300" and "250" give
            // "300250".
            thisIndexHorsepower = VehicleData.horsepowerValues.get(s);
            theeHorsepower = theeHorsepower + thisIndexHorsepower;
        }
        for(int s = 0; s < VehicleData.attributeHorsepowers.size(); s++) {
            thisIndexHorsepower = VehicleData.attributeHorsepowers.get(s);
            attributeHorsepowerText = attributeHorsepowerText + thisIndexHorsepower;
        }
        // One row per curb weight, in the order parseAttributes found them, each with lbs as its
        // second text.
        for (int m=0; m < VehicleData.curbWeights.size(); m++) {
            equipmentItems.add(new CarItem(
                    VehicleData.curbWeights.get(m), "lbs", R.mipmap.ic_launcher));
        }
        // These three rows are added every time, so the list has at least three rows even when
        // parsing found nothing.
        equipmentItems.add(new CarItem(theeHorsepower, attributeHorsepowerText, R.mipmap.ic_launcher));
        equipmentItems.add(new CarItem("yoy", tireAttributesText, R.mipmap.ic_launcher));
        equipmentItems.add(new CarItem("yoyo", attributeValuesText, R.mipmap.ic_launcher));
        setupAdapter();

    } // End of buildItems

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_actual);
        android.support.v7.widget.Toolbar toolbar =
                (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appContext = getApplicationContext();
        // The layout manager is attached once here, and each setupAdapter call only replaces the
        // adapter.
        recyclerView= (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager lnm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lnm);
        recyclerView.setHasFixedSize(false);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new DataActualFabListener(this));

    } // End of onCreate
}
