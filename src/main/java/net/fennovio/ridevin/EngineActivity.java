/*
 * Loads one vehicle style's equipment list from a web API and shows its standard engine on an
 * engine card. fetchEquipment queues a Volley GET whose listeners are separate classes.
 * parsePostsEquipment reads postsData and starts a fixed chain: parseEquipment,
 * parseEquipmentTypes, parseAttributes, parseRpm, then renderCards into populateCards. Each step
 * calls the next after its own try/catch, so a parse failure is logged to Crashlytics and the
 * chain still reaches the card. The steps share state through this activity's string fields and
 * the static lists in VehicleData, which populateCards reads by position, one index per engine.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.notebook.NotesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EngineActivity extends AppCompatActivity {

    List equipmentList;
    CardView engineCard;
    TextView sizeText;
    TextView horsepowerText;

    /**
     * Raw JSON object text that parsePostsEquipment places inside array brackets. An empty value
     * gives an empty array and so no equipment at all.
     */
    String postsData = "";

   public Handler handler = new Handler();
    /**
     * Created along with this activity and run once, directly, from onCreate after the views have
     * been found.
     */
    public Runnable refreshTask = new EngineModelIdRunnable(this);

    /**
     * Holds the text of every post's equipment value, each prefixed with a space. parseEquipment
     * and parseEquipmentTypes embed it as the value of an "equipment" key, so it has to read as a
     * single JSON array, as it does for one post.
     */
    String equipmentJson = "";
    String bodyText = "";
    /**
     * horsepowerList, torqueList and their rpm twins are space-prefixed runs of the values also
     * added to VehicleData; for example, engines of 280 and 300 hp give " 280 300".
     */
    String horsepowerList = "";
    String torqueList = "";
    /**
     * JSON array text merged from the attributes of every "Specifications" item, read by
     * parseAttributes as one array value.
     */
    String attributesRaw = "";
    String rpm = "";
    /**
     * Comma-joined rpm objects of the standard engines, added in the same order as
     * VehicleData.engineIds and read back by parseRpm.
     */
    String rpmData = "";
    /**
     * Every item's equipmentType appended with no separator; for example, ENGINE then TRANSMISSION
     * gives "ENGINETRANSMISSION".
     */
    String equipmentTypes = "";
    String moreEngineEquip = "";
    String rpmHorsepowerList = "";
    String rpmTorqueList = "";
    /**
     * Set to the application context in onCreate. Because the field is static, it holds whatever
     * value was set last.
     */
    public static Context appContext;

    /**
     * Builds the equipment URL for one style and queues a GET on the shared queue from AppState.
     * For example, styleid "200" gives AppState.apiUrl followed by
     * /api/vehicle/v2/styles/200/equipment with fmt=json. Success goes to EngineResponseListener
     * and failure to EngineErrorListener, each given this activity. The request runs
     * asynchronously, so nothing is parsed in this method.
     */
    void fetchEquipment(String styleid) {
        String equipmentUrl =  AppState.apiUrl + "/api/vehicle/v2/styles/" + styleid + "/equipment?fmt=json&api_key=YOUR_API_KEY";


        com.android.volley.toolbox.StringRequest pleaseWork = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, equipmentUrl, new EngineResponseListener(this), new EngineErrorListener(this));
        AppState.requestQueue(this).add(pleaseWork);

    }

    /**
     * First step of the chain. It wraps postsData as the body of a "posts" array, so
     * {"equipment":[...]} becomes {"posts": [{"equipment":[...]}] }, and appends each post's
     * equipment value as text. optString turns an array value back into its JSON text, which
     * parseEquipment then parses again.
     */
    void parsePostsEquipment() {
        // A new answer replaces the engine of an earlier one in the lists populateCards reads, so
        // they stay index-aligned with engineIds.
        VehicleData.engineIds.clear(); VehicleData.horsepowers.clear(); VehicleData.torques.clear();
        VehicleData.rpmHorsepowers.clear(); VehicleData.rpmTorques.clear(); VehicleData.cylinders.clear();
        VehicleData.sizes.clear(); VehicleData.configurations.clear(); VehicleData.curbWeights.clear();
        VehicleData.cityMpg.clear(); VehicleData.highwayMpg.clear(); VehicleData.capacities.clear();
        try {
            String postsJson = "{\"posts\": [" + postsData + "] }";
            JSONObject obj = new JSONObject(postsJson);
            JSONArray post = obj.optJSONArray("posts");
            for (int j= 0; j < post.length(); ++j) {
                JSONObject jObj1 = post.getJSONObject(j);
                String equipment = jObj1.optString("equipment");
                equipmentJson = equipmentJson + " " + equipment;

            }
        } catch (JSONException e) {
            // Malformed postsData ends up here. A "posts" value that is not an array leaves post
            // null, and post.length() then throws the NullPointerException caught below. Either
            // way the event is logged and parseEquipment still runs with whatever equipmentJson
            // holds.
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Equip JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Equip JSON moreStyleInfo Exception");
        } catch (NullPointerException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Equip Null JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Equip NullPointer moreStyleInfo Exception");
        }
        parseEquipment();

    }

    /**
     * Third step. It parses the same wrapped equipment text a second time, only to build
     * equipmentTypes, then publishes the wrapped text and moves on to parseAttributes.
     */
    void parseEquipmentTypes() {
        String equipmentJson2 = "{\"equipment\": " + equipmentJson + " }";
        try {
            JSONObject obj = new JSONObject(equipmentJson2);
            JSONArray equip2 = obj.optJSONArray("equipment");
            for (int h = 0; h < equip2.length(); ++h) {
                String descrName;
                String equipmentTypeValue;
                String availablity;
                JSONObject jObj1 = equip2.getJSONObject(h);
                descrName = jObj1.optString("name");
                equipmentTypeValue = jObj1.optString("equipmentType");
                availablity  = jObj1.optString("availability");
                equipmentTypes = equipmentTypes + equipmentTypeValue;
            }
        } catch (JSONException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        } catch (NullPointerException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }


        // This sits after the try/catch, so AppState and VehicleData receive the wrapped text
        // whether or not it parsed.
        AppState.equipmentJson = VehicleData.equipmentWrappedJson = equipmentJson2;
        parseAttributes();
    }

            /**
             * Second step, which walks every equipment item once. A standard engine appends one
             * entry to each per-engine VehicleData list, and "Specifications" items supply
             * attributes for parseAttributes. Every test uses contains, so any equipmentType or
             * availability that includes ENGINE, TRANSMISSION or STANDARD counts as a match.
             */
            void parseEquipment() {
                // Published before parsing, so VehicleData holds the unwrapped text even when the
                // parse below fails.
                VehicleData.equipmentJson = equipmentJson;
                try {
                    String equipmentJson2 = "{\"equipment\": " + equipmentJson + " }";
                    JSONObject obj = new JSONObject(equipmentJson2);
                    JSONArray equip2 = obj.optJSONArray("equipment");
                    for (int h = 0; h < equip2.length(); ++h) {
                        String optionalEquipValue;
                        String engineType;
                        String equipmentTypeValue;
                        String availablity;
                        JSONObject jObj1 = equip2.getJSONObject(h);
                        optionalEquipValue = jObj1.optString("name");
                        equipmentTypeValue = jObj1.optString("equipmentType");
                        availablity  = jObj1.optString("availability");
                        String optionalEquipLower = optionalEquipValue.toLowerCase();

                        // Each match overwrites the previous one, so the last standard
                        // transmission in the list wins.
                        if (equipmentTypeValue.contains("TRANSMISSION") && availablity.contains("STANDARD")) {
                            VehicleData.transmissionName = optionalEquipValue;

                        }

                        if (equipmentTypeValue.contains("ENGINE") && availablity.contains("STANDARD")) {
                            try {
                                engineType  = equipmentTypeValue;
                                bodyText = bodyText + " " + engineType;
                                // optInt gives 0 for a missing or non-numeric horsepower or
                                // torque. The engine therefore still adds an entry, "0", instead
                                // of being skipped.
                                String horsepower = String.valueOf(jObj1.optInt("horsepower", 0));
                                VehicleData.horsepowers.add(horsepower);
                                String torque = String.valueOf(jObj1.optInt("torque", 0));
                                VehicleData.torques.add(torque);
                                horsepowerList = horsepowerList + " " + horsepower;
                                torqueList = torqueList + " " + torque;
                                // The rpm value is kept as raw JSON text. parseRpm later puts
                                // rpmData inside array brackets and reads it as the array body,
                                // so the objects are joined with commas.
                                String rpm = jObj1.optString("rpm");
                                rpmData = JsonText.joinObjects(rpmData, rpm);
                                String engineid = jObj1.optString("id");
                                VehicleData.engineIds.add(engineid);
                                // Cylinder, size and configuration sit in their own try, so an
                                // error here does not stop fuelType and code from being recorded.
                                // An error partway through leaves these three lists shorter than
                                // engineIds, which populateCards handles by blanking the size
                                // line.
                                try {
                                    String cylinder = String.valueOf(jObj1.optInt("cylinder", 0));
                                    VehicleData.cylinders.add(cylinder);
                                    // optDouble yields NaN when size is missing. String.valueOf
                                    // always prints a decimal, so 3.5 gives "3.5" and 2 gives
                                    // "2.0".
                                    String size = String.valueOf(jObj1.optDouble("size"));
                                    VehicleData.sizes.add(size);
                                    String configuration = jObj1.optString("configuration");
                                    VehicleData.configurations.add(configuration);
                                } catch (IndexOutOfBoundsException e) {
                                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                                            com.crashlytics.android.answers.CustomEvent("Engine Parse")
                                            .putCustomAttribute("Custom String", "Engine JSON npe Exception")
                                            .putCustomAttribute("Custom Number", 25));
                                    com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity JSON npe Exception");
                                } catch (Exception e) {
                                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                                            com.crashlytics.android.answers.CustomEvent("Engine Parse")
                                            .putCustomAttribute("Custom String", "Engine JSON npe Exception")
                                            .putCustomAttribute("Custom Number", 25));
                                    com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity JSON npe Exception");
                                }
                                // fuelTypes and engineCodes are not among the lists that
                                // parsePostsEquipment clears.
                                String fuelType = jObj1.optString("fuelType");
                                VehicleData.fuelTypes.add(fuelType);
                                engineType  = jObj1.optString("type");
                                String engineCode = jObj1.optString("code");
                                VehicleData.engineCodes.add(engineCode);

                            } catch (NullPointerException e) {
                                com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                                        com.crashlytics.android.answers.CustomEvent("Engine Parse")
                                        .putCustomAttribute("Custom String", "Engine JSON npe Exception")
                                        .putCustomAttribute("Custom Number", 25));
                                com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity JSON npe Exception");
                            } catch (Exception e) {
                                com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                                        com.crashlytics.android.answers.CustomEvent("Engine Parse")
                                        .putCustomAttribute("Custom String", "Engine Exception")
                                        .putCustomAttribute("Custom Number", 25));
                                com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Exception");
                            }
                        }

                        // Only items whose name contains "Specifications" contribute attributes.
                        // parseAttributes embeds attributesRaw as a single JSON value, so the
                        // arrays of several such items are merged into one.
                        if (optionalEquipValue.contains("Specifications")) {

                            String attributes = jObj1.optString("attributes");
                            attributesRaw = JsonText.joinArrays(attributesRaw, attributes);
                        }

                        if (equipmentTypeValue.contains("ENGINE") && availablity.contains("OPTIONAL")) {
                        }


                    }
                } catch (JSONException e) {
                    // A failure here stops the walk over items, but parseEquipmentTypes still runs
                    // with the partly filled lists.
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                            com.crashlytics.android.answers.CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Engine 7171 JSON")
                            .putCustomAttribute("Custom Number", 25));
                    com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
                } catch (NullPointerException e) {
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                            com.crashlytics.android.answers.CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON")
                            .putCustomAttribute("Custom Number", 25));
                    com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
                }
                parseEquipmentTypes();

            }

    /**
     * Final link of the chain, reached from parseRpm; it only forwards to populateCards.
     */
    void renderCards() {
        populateCards();
    }

    /**
     * Fourth step. It reads attributesRaw as one array and appends the value of each attribute
     * whose name contains Curb, City, Highway or Capacity to the matching VehicleData list. The
     * four tests are independent, so a name containing two of these words lands in both lists.
     * With no Specifications item, attributesRaw stays empty, the wrapped text has no value, and
     * the JSONException path leaves all four lists empty.
     */
    void parseAttributes() {
        try {
            String attributesJson = "{\"attributes\": " + attributesRaw + " }";
            JSONObject obj = new JSONObject(attributesJson);
            JSONArray attribs = obj.optJSONArray("attributes");
            for (int j = 0; j < attribs.length(); ++j) {
                JSONObject jObj1 = attribs.getJSONObject(j);
                String attributeName = jObj1.optString("name");
                if (attributeName.contains("Curb")) {
                    String curbWeight = jObj1.optString("value");
                    VehicleData.curbWeights.add(curbWeight);
                }
                if (attributeName.contains("City")) {
                    String cityMpg = jObj1.optString("value");
                    VehicleData.cityMpg.add(cityMpg);
                }
                if (attributeName.contains("Highway")) {
                    String highwayMpg = jObj1.optString("value");
                    VehicleData.highwayMpg.add(highwayMpg);
                }
                if (attributeName.contains("Capacity")) {
                    String capacity = jObj1.optString("value");
                    VehicleData.capacities.add(capacity);
                }
            }
        } catch (JSONException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Curb JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Curb moreCurbWeight Exception");
        } catch (NullPointerException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Curb Null JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Curb NullPointer moreCurbWeight Exception");
        }
        // Called after the catch, so rpm parsing and the card update happen even when attribute
        // parsing failed.
        parseRpm();
    }




    /**
     * Inflates the layout and finds the views before refreshTask runs. This order matters because
     * populateCards writes to sizeText and horsepowerText without a null check. The floating
     * button's clicks are handled by EngineSnackbarClickListener.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_engine);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appContext = getApplicationContext();
        engineCard= (CardView)findViewById(R.id.cvEngineInfo);
        sizeText = (TextView) findViewById(R.id.tvEngineSize);
        horsepowerText = (TextView) findViewById(R.id.tvHorsepower);
        refreshTask.run();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new EngineSnackbarClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_engine, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The recall, maintenance, service bulletin and notes items each start their own screen
        // and report the click as handled. Any other item goes to the superclass, whose result is
        // returned.
        int id = item.getItemId();

        if (id == R.id.action_recall) {
            Intent intent;
            intent = new Intent(getApplicationContext(), RecallListActivity.class);
            startActivity(intent);

        }   else if (id == R.id.action_maintenance) {
            Intent intent;
            intent = new Intent(getApplicationContext(), MaintenanceActivity.class);
            startActivity(intent);

        }   else if (id == R.id.action_service_bulletin) {
            Intent intent;
            intent = new Intent(getApplicationContext(), ServiceBulletinActivity.class);
            startActivity(intent);}
            else if (id == R.id.action_note_one) {
            Intent intent;
            intent = new Intent(getApplicationContext(), NotesActivity.class);
            startActivity(intent);
        }  else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Fifth step. It parses rpmData as the body of an array and appends each object's horsepower
     * and torque rpm to rpmHorsepowers and rpmTorques, using 0 when a value is missing. An empty
     * rpmData gives an empty array and leaves both lists empty. A JSONException or
     * NullPointerException is logged, and renderCards still runs.
     */
    void parseRpm() {
        try {
            String rpmJson = "{\"rpm\": [" + rpmData + "] }";
            JSONObject obj = new JSONObject(rpmJson);
            JSONArray rpmJ = obj.optJSONArray("rpm");
            for (int l = 0; l < rpmJ.length(); ++l) {
                JSONObject jObj1 = rpmJ.getJSONObject(l);
                String horsepower = String.valueOf(jObj1.optInt("horsepower", 0));
                VehicleData.rpmHorsepowers.add(horsepower);
                String torque = String.valueOf(jObj1.optInt("torque", 0));
                VehicleData.rpmTorques.add(torque);
                rpmHorsepowerList = rpmHorsepowerList + " " + horsepower;
                rpmTorqueList = rpmTorqueList + " " + torque;
            }
        } catch (JSONException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine RPM JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity RPM moreHpRPM Exception");
        } catch (NullPointerException e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine RPM Null JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity RPM NullPointer moreHpRPM Exception");
        }

        renderCards();
    }

    // Fills the engine card; with several engines the last one stays on screen.
    void populateCards() {
        // The loop runs once per engine id and reads every other list at the same index. A missing
        // size, cylinder or configuration entry only blanks the size line. A missing horsepower,
        // torque, rpm, curb, city, highway or capacity entry throws to the outer catch, which ends
        // the loop before that engine's text is set.
        try {
            equipmentList = new ArrayList<>();

            equipmentList.clear();
            int equipmentSize = VehicleData.engineIds.size();
            for (int z = 0; z < equipmentSize; z++) {
                String horsepowerCard = "";
                String horsepower = "";
                String torqueCard = "";
                String horsepowerRPMCard = "";
                String torqueRPMCard = "";
                String size = "";
                String cylinders = "";
                String configuration = "";

                horsepowerCard = VehicleData.horsepowers.get(z);
                // horsepowerRPMCard is assigned several times. Only the value from the inner try,
                // or the empty string from its catch, reaches sizeText.
                horsepowerRPMCard = VehicleData.torques.get(z)+ " @ " +VehicleData.rpmTorques.get(z);
                horsepower = VehicleData.horsepowers.get(z);
                horsepowerRPMCard = " horsepower @" + VehicleData.rpmHorsepowers.get(z)+ " rpm";
                torqueCard = VehicleData.torques.get(z);
                torqueRPMCard = " lb-ft torque @ " +VehicleData.rpmTorques.get(z)+ " rpm";
                try {

                    // Worked example: size "3.5", configuration "V" and cylinders "6" give
                    // horsepowerRPMCard "3.5L V6 ". The configuration sits directly before the
                    // cylinder count, which carries a trailing space.
                    size = VehicleData.sizes.get(z) + "L";
                    cylinders = VehicleData.cylinders.get(z) + " ";
                    configuration = VehicleData.configurations.get(z);
                horsepowerCard = horsepowerCard + " " + size + " " + configuration + cylinders;
                    horsepowerRPMCard = size + " " + configuration + cylinders;


                } catch (IndexOutOfBoundsException e) {
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                            com.crashlytics.android.answers.CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Add Card Exception JSON")
                            .putCustomAttribute("Custom Number", 25));
                    com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Add Card Exception");
                    horsepowerRPMCard = "";

                } catch (Exception e) {
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                            com.crashlytics.android.answers.CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Add Card Exception JSON")
                            .putCustomAttribute("Custom Number", 25));
                    com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Add Card Exception");
                    horsepowerRPMCard = "";

                }
                String curbCard = VehicleData.curbWeights.get(z);
                String cityCard = VehicleData.cityMpg.get(z);
                String hwCard = VehicleData.highwayMpg.get(z);
                String capacityCard = VehicleData.capacities.get(z);

                sizeText.setText(horsepowerRPMCard);
                // horsepowerText shows the horsepower number alone, for example "280", with no
                // units.
                horsepowerText.setText(horsepower);

            }
        } catch (Exception e) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new
                    com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Add Card Exception JSON")
                    .putCustomAttribute("Custom Number", 25));
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Add Card Exception");
        }
    }

}
