/*
 * Fetches the equipment list for one style id and shows the text of its Specifications attributes
 * in a single TextView. fetchEquipment queues a GET whose listeners are given this activity.
 * parseMoreStyleInfo pulls the equipment array text out of postsJson into equipmentJson and then
 * goes on to parseEquipment in every case. parseEquipment records each standard engine in the
 * shared VehicleData lists and finally writes specificationsText to mpgText. Parse failures are
 * reported as an Answers custom event and a Crashlytics log line, and the chain continues. mpgText
 * is assigned in onCreate, so parsing has to come after it.
 */
package net.fennovio.ridevin;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamnitActivity extends AppCompatActivity {
    TextView mpgText;
    /**
     * Raw response text read by parseMoreStyleInfo. The strings after it are built up by the two
     * parse methods, with a space before each piece.
     */
    String postsJson = "";
    String equipmentJson = "";
    String engineNames = "";
    String engineHorsepowerText = "";
    String engineTorqueText = "";
    String specificationsText = "";
    String engineTypeText = "";
    String engineRpmText = "";

    // Fetch the rest of the data.
    void fetchEquipment(String styleId) {
        String engineRequestUrl =
                AppState.apiUrl + "/api/vehicle/v2/styles/" +
                        styleId + "/equipment?fmt=json&api_key=" +
                        "YOUR_EDMUNDS_API_KEY";
        StringRequest postRequest = new StringRequest (StringRequest.Method.GET, engineRequestUrl,
                new DamnitJsonResponseListener(this),
                new DamnitErrorListener(this));
        AppState.requestQueue(this).add(postRequest);

    } // End of fetchEquipment

    // Parse the data
    void parseMoreStyleInfo() {
        try {
            final String RESULTS = "posts";
            final String EQUIPMENT = "equipment";
            // Bracketing postsJson turns one response object into a one-element array under posts,
            // so the loop runs once.
            String PostsUnNest = "{\"" + RESULTS + "\": [" + postsJson + "] }";
            JSONObject nestedPostsJson = new JSONObject(PostsUnNest);
            JSONArray postsInfo = nestedPostsJson.optJSONArray(RESULTS);
            for(int i = 0; i < postsInfo.length(); i++) {
                JSONObject stylesInfo = postsInfo.getJSONObject(i);
                // optString yields the equipment array as JSON text, or an empty string if the
                // response has none.
                String justEquipment = stylesInfo.optString(EQUIPMENT);
                // deal with equipmentJson here
                equipmentJson = equipmentJson + " " + justEquipment;
            }
        } catch (JSONException e) {
            // A JSONException here means postsJson was not valid object text. The failure is
            // recorded, and parseEquipment still runs below on whatever equipmentJson already
            // holds.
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
        parseEquipment();
    } // End of parseMoreStyleInfo

    // Parse the data
    void parseEquipment() {
        try {
            final String EQUIPMENT = "equipment";
            final String NAME = "name";
            final String EQUIPMENT_TYPE = "equipmentType";
            final String STD_OPTIONAL = "availability";
            final String ATTRIBUTES = "attributes";
            // equipmentJson must hold one array's text to parse here. If it holds only a space,
            // the object has no value and the JSONException catch below runs.
            String EquipmentUnNest = "{\"" + EQUIPMENT + "\": " + equipmentJson + " }";
            JSONObject nestedEquipmentJson = new JSONObject(EquipmentUnNest);
            JSONArray equipmentInfo = nestedEquipmentJson.optJSONArray(EQUIPMENT);
            // deal with equipmentJson here

            for(int i = 0; i < equipmentInfo.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // ends the whole loop in the outer catch.
                JSONObject equipmentDetails = equipmentInfo.getJSONObject(i);
                String thisAttribute = equipmentDetails.optString(NAME);
                String equipType = equipmentDetails.optString(EQUIPMENT_TYPE);
                String stdOpt = equipmentDetails.optString(STD_OPTIONAL);
                try {
                    // contains is a case-sensitive substring test. Any equipmentType holding
                    // ENGINE matches, but only when availability also holds STANDARD.
                    if (equipType.contains("ENGINE")
                            && stdOpt.contains("STANDARD")) {
                        engineNames = engineNames + " " + equipType;
                        // optInt returns 0 when horsepower or torque is missing or not a number,
                        // so such an engine adds "0" to both lists.
                        String engineHorsepowerValue = String.valueOf(equipmentDetails.optInt("horsepower"));
                        // horsepowerValues, torqueValues, equipmentIds, fuelTypes and
                        // equipmentCodes each gain one entry per matching engine, so these lists
                        // grow in step.
                        VehicleData.horsepowerValues.add(engineHorsepowerValue);
                        String engineTorqueValue = String.valueOf(equipmentDetails.optInt("torque"));
                        VehicleData.torqueValues.add(engineTorqueValue);
                        engineHorsepowerText = engineHorsepowerText + " " + engineHorsepowerValue;
                        engineTorqueText = engineTorqueText + " " + engineTorqueValue;
                        String engineRpmValue = equipmentDetails.optString("rpm");
                        engineRpmText = engineRpmText + " " + engineRpmValue;
                        String engineIdValue = equipmentDetails.optString("id");
                        VehicleData.equipmentIds.add(engineIdValue);
                        String engineFuelType = equipmentDetails.optString("fuelType");
                        VehicleData.fuelTypes.add(engineFuelType);
                        String engineTypeValue = equipmentDetails.optString("type");
                        engineTypeText = engineTypeText + " " + engineTypeValue;
                        String engineCode = equipmentDetails.optString("code");
                        VehicleData.equipmentCodes.add(engineCode);
                    } // End of if contains engine standard
                } catch(NullPointerException e) {
                    Answers x = Answers.getInstance();
                    int test555 = 25;
                    x.logCustom(new CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine JSON npe Exception").putCustomAttribute("Custom Number", test555));
                    Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity JSON npe Exception");
                } catch (Exception e) {
                    Answers x = Answers.getInstance();
                    int test555 = 25;
                    x.logCustom(new CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Exception").putCustomAttribute("Custom Number", test555));
                    Crashlytics.getInstance().core.log(Log.INFO, "abc", "EngineActivity Exception");
                } // end of try catch code for making item
                // This test is separate from the engine test and checks the name. A matching entry
                // adds its attributes array as JSON text.
                if(thisAttribute.contains("Specifications")) {
                    String equipmentAttributes = equipmentDetails.optString(ATTRIBUTES);
                    specificationsText = specificationsText + " " + equipmentAttributes;
                }
            } // end of for loop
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
        // This line runs after either catch as well. The view shows whatever was gathered before a
        // failure, or an empty string if nothing matched.
        mpgText.setText(specificationsText);
    } // End of parseEquipment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damnit);
        android.support.v7.widget.Toolbar toolbar =
                (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mpgText = (TextView) findViewById(R.id.tvMpgCity);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new DamnitClickListener(this));
    } // End of onCreate
}
