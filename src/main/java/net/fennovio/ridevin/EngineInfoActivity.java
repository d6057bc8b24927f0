/*
 * Downloads a vehicle style's equipment list and turns it into engine, transmission, fuel-economy
 * and dimension figures on one screen. fetchStyleEquipment queues a Volley GET whose listeners
 * receive this activity, and parsing then runs as a fixed chain in which each step calls the next:
 * parseEquipmentPosts, parseStyleEquipment, parseEquipmentTypes, parseSpecAttributes,
 * parseDimensions, parseRpmValues, and finally buildCards through startCardBuild. The steps hand
 * JSON fragments to one another through string fields, and each step wraps its fragment in a small
 * header and footer before parsing it. Results go into static VehicleData lists, and buildCards
 * reads index i of every list as the i-th engine. Each step catches its own JSON and null-pointer
 * failures, reports them through Answers and Crashlytics, and still calls the next step, so a bad
 * section leaves its lists short without stopping the chain.
 */
package net.fennovio.ridevin;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import az.plainpie.PieView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intermediate parse text is kept in instance fields. Displayed results go into static VehicleData
 * lists, and the wrapped equipment JSON also goes into AppState, so both outlive this activity.
 */
public class EngineInfoActivity extends AppCompatActivity {
    /**
     * View references are bound in onCreate. buildCards writes into them, so a chain that reaches
     * buildCards before binding would hit null views and end in its outer catch.
     */
    CardView engineInfoCard;
    TextView engineDataText;
    TextView engineSizeText;
    TextView horsepowerText;
    TextView torqueText;
    /**
     * Four gauges get a placeholder of 20 in onCreate, and buildCards replaces it with each
     * engine's horsepower, torque and MPG values.
     */
    PieView enginePie;
    PieView torquePie;
    PieView mpgCityPie;
    PieView mpgHighwayPie;

    /**
     * buildCards fills these views from the i-th entries of the VehicleData lists, with units
     * appended for weight and fuel capacity.
     */
    TextView transDataText;
    TextView transTypeText;
    TextView powerWeightRatioText;
    TextView carWeightText;
    TextView fuelCapacityText;
    TextView wheelBaseText;
    TextView turningRadiusText;
    TextView heightText;
    TextView widthText;
    TextView lengthText;


    /**
     * Raw List that buildCards replaces with a new ArrayList on every run.
     */
    List cards;

    /**
     * parseEquipmentPosts places this text inside square brackets, so it must be empty or a
     * comma-separated run of JSON values.
     */
    String postsJson = "";
    public Handler handler = new Handler();
    /**
     * Built during field initialization with this activity, before onCreate runs, and onCreate
     * invokes it once directly.
     */
    public Runnable refreshRunnable = new EngineInfoModelIdRunnable(this);



    /**
     * Running text fields that this class only appends to. equipmentText, specAttributesText,
     * exteriorAttributesText and rpmJsonText feed later steps of the chain, so a second pass in
     * the same activity appends to what the first left.
     */
    String equipmentText = "";
    String engineTypeText = "";
    String horsepowerText2 = "";
    String torqueText2 = "";
    String specAttributesText = "";
    String spareText1 = "";
    String rpmJsonText = "";
    String equipmentTypeText = "";
    String exteriorAttributesText = "";
    String spareText2 = "";
    String horsepowerRpmText = "";
    String torqueRpmText = "";






    /**
     * Requests the equipment list for a style. The result is handled by EngineInfoResponseListener
     * and EngineInfoErrorListener, which both receive this activity. styleId goes into the path
     * unchanged.
     */
    void fetchStyleEquipment(String styleId) {

        String url = AppState.apiUrl + "/api/vehicle/v2/styles/" + styleId + "/equipment?fmt=json&api_key=YOUR_API_KEY";
        StringRequest postsRequest = new StringRequest
                (Request.Method.GET, url, new EngineInfoResponseListener(this), new EngineInfoErrorListener(this));
        // Every call adds to the app's one Volley request queue.
        AppState.requestQueue(this).add(postsRequest);
    }

    /**
     * First parse step. It appends each post's "equipment" value, as JSON text, to equipmentText
     * with a leading space. parseStyleEquipment later parses equipmentText as one JSON value, so
     * the expected input is a single post whose equipment is an array, giving " [...]". Empty
     * postsJson yields an empty posts array and leaves equipmentText unchanged.
     */
    void parseEquipmentPosts() {
        try {
            final String header = "{\"posts\": [";
            final String footer = "] }";
            // For example, postsJson {"equipment":[...]} becomes {"posts": [{"equipment":[...]}]
            // }. The header ensures "posts" exists, so optJSONArray does not return null for
            // well-formed input.
            String outJson = header + postsJson + footer;
            JSONObject data = new JSONObject(outJson);
            JSONArray posts = data.optJSONArray("posts");

            for (int i = 0; i < posts.length(); i++) {
                JSONObject post = posts.getJSONObject(i);
                String equipmentName = post.optString("equipment");
                // optString turns an array value into its JSON text. A post without "equipment"
                // adds only a space.
                equipmentText = equipmentText + ' ' + equipmentName;
            }

        }catch(JSONException ex){
            CustomEvent event = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Equip JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Equip JSON moreStyleInfo Exception");
        }
        catch  (NullPointerException ex)
        {
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Equip Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Equip NullPointer moreStyleInfo Exception");
        }
        // Called outside the try, so the chain goes on even after a logged parse failure.
        parseStyleEquipment();
    }


    /**
     * Third parse step. It parses the same equipment text again and concatenates every item's
     * equipmentType with no separator. For example, ENGINE then TRANSMISSION gives
     * "ENGINETRANSMISSION".
     */
    void parseEquipmentTypes() {
        final String header = "{\"equipment\": ";
        final String footer = " }";
            // Empty equipmentText gives {"equipment":  }, which throws JSONException in the try
            // below.
            String outJson2 = header + equipmentText + footer;
        try {
            // Get JSON Data
            JSONObject data2 = new JSONObject(outJson2);
            JSONArray posts2 = data2.optJSONArray("equipment");
            //Extract Common Values
            for (int j = 0; j < posts2.length(); j++) {
                JSONObject equipmentS = posts2.getJSONObject(j);
                String equipmentName = equipmentS.optString("name");
                String equipmentType = equipmentS.optString("equipmentType");
                String equipmentAvailability = equipmentS.optString("availability");
                equipmentTypeText = equipmentTypeText + equipmentType;
            }

        }catch (JSONException ex){
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        }
        catch (NullPointerException ex2)
        {
            CustomEvent event3 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event3);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }

        // Assigned outside the try, so AppState and VehicleData receive the wrapped text even when
        // it failed to parse.
        AppState.equipmentJson = VehicleData.equipmentJson = outJson2;
        // Passes control to the spec step, which reads specAttributesText filled by
        // parseStyleEquipment.
        parseSpecAttributes();
    }



    /**
     * Second parse step. It walks the equipment items once and routes each by type, availability
     * and name: the standard transmission name, the standard engine figures, and the
     * Specifications and Exterior attribute arrays that parseSpecAttributes and parseDimensions
     * read later.
     */
    void parseStyleEquipment() {
        // Saved before parsing, so VehicleData holds the raw text even if parsing fails below.
        VehicleData.equipmentText = equipmentText;
        try {
            // Convert text data to JSON
            final String header = "{\"equipment\": ";
            final String footer = " }";
            String outJson2 = header + equipmentText + footer;
            // Get JSON Data
            JSONObject data2 = new JSONObject(outJson2);
            JSONArray posts2 = data2.optJSONArray("equipment");
            //Extract Common Values
            for (int j = 0; j < posts2.length(); j++) {
                JSONObject equipmentS = posts2.getJSONObject(j);
                String equipmentName = equipmentS.optString("name");
                String equipmentType = equipmentS.optString("equipmentType");
                String equipmentAvailability = equipmentS.optString("availability");
                equipmentName.toLowerCase();

                // Each standard transmission overwrites the name, so the last one in the list
                // wins, and buildCards shows it for every engine.
                if (equipmentType.contains("TRANSMISSION")  && equipmentAvailability.contains("STANDARD")) {
                    VehicleData.transmissionName =  equipmentName;
                }

                // Each standard engine appends one entry to horsepowerList, torqueList and
                // engineIdList, and normally one to each list below. That keeps index i pointing
                // at the same engine across lists. engineIdList's size later sets how many engines
                // buildCards walks.
                if (equipmentType.contains("ENGINE") && equipmentAvailability.contains("STANDARD")) {
                    try {
                        engineTypeText = engineTypeText + ' ' + equipmentType;
                        // optInt gives 0 when horsepower is missing or not numeric, so the engine
                        // is still recorded with "0". buildCards divides curb weight by this
                        // number.
                        Integer myNumHp =  equipmentS.optInt("horsepower");
                        String horsepower = String.valueOf(myNumHp);
                        VehicleData.horsepowerList.add(horsepower);
                        // As with horsepower, a missing torque becomes "0", so torqueList keeps
                        // one entry per engine.
                        Integer myNumTq =  equipmentS.optInt("torque");
                        String torque = String.valueOf(myNumTq);
                        VehicleData.torqueList.add(torque);
                        horsepowerText2 = horsepowerText2 + ' ' + horsepower;
                        torqueText2 = torqueText2 + ' ' + torque;


                        // The rpm object is appended as JSON text with a comma separator.
                        // parseRpmValues later wraps these texts in an array.
                        String rpm = equipmentS.optString("rpm");
                        // Each engine's rpm text is joined on, in engine order, so parseRpmValues
                        // produces rpm entries in the same order as horsepowerList.
                        rpmJsonText = JsonText.joinObjects(rpmJsonText, rpm);
                        String equipmentId = equipmentS.optString("id");
                        VehicleData.engineIdList.add(equipmentId);

                        // A separate try lets the fuel type and code below still be recorded if
                        // this block fails. A failure part way leaves cylinderList, sizeList or
                        // configurationList shorter than engineIdList, which buildCards tolerates
                        // through its own inner catch.
                        try {
                            Integer myNumCyl = equipmentS.optInt("cylinder");
                            String cylinder = String.valueOf(myNumCyl);
                            VehicleData.cylinderList.add(cylinder);

                            // optDouble gives NaN when size is missing, so the list gets "NaN". A
                            // size of 3.5 is stored as "3.5" and later shown as "3.5L".
                            Double myNumDisp = equipmentS.optDouble("size");
                            String displacement = String.valueOf(myNumDisp);
                            VehicleData.sizeList.add(displacement);


                            // Missing configuration becomes an empty string, so buildCards prints
                            // only size and cylinder count, e.g. "3.5L 6 ".
                            String configuration = equipmentS.optString("configuration");
                            VehicleData.configurationList.add(configuration);
                        }

                        catch (IndexOutOfBoundsException ex)
                        {
                            CustomEvent event2 = new CustomEvent("Engine Parse")
                                    .putCustomAttribute("Custom String", "Engine JSON npe Exception")
                                    .putCustomAttribute("Custom Number", 25);
                            Answers.getInstance().logCustom(event2);
                            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity JSON npe Exception");
                        }
                        catch (Exception ex2)
                        {
                            CustomEvent event2 = new CustomEvent("Engine Parse")
                                    .putCustomAttribute("Custom String", "Engine JSON npe Exception")
                                    .putCustomAttribute("Custom Number", 25);
                            Answers.getInstance().logCustom(event2);
                            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity JSON npe Exception");
                        }



                        // Fuel type and code are read after the inner try, so they are added even
                        // when it failed.
                        String fueltype = equipmentS.optString("fuelType");
                        VehicleData.fuelTypeList.add(fueltype);
                        String equipmentEngineType = equipmentS.optString("type");
                        String equipmentCode = equipmentS.optString("code");
                        VehicleData.codeList.add(equipmentCode);
                    }catch (NullPointerException ex)
                    {
                        CustomEvent event2 = new CustomEvent("Engine Parse")
                                .putCustomAttribute("Custom String", "Engine JSON npe Exception")
                                .putCustomAttribute("Custom Number", 25);
                        Answers.getInstance().logCustom(event2);
                        Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity JSON npe Exception");
                    }
                    catch (Exception ex1)
                    {
                        CustomEvent event2 = new CustomEvent("Engine Parse")
                                .putCustomAttribute("Custom String", "Engine Exception")
                                .putCustomAttribute("Custom Number", 25);
                        Answers.getInstance().logCustom(event2);
                        Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Exception");
                    }
                }  // End 1st Engine Config
                // Matching is by case-sensitive substring on the name as received. If several
                // sections match, their attribute arrays are merged into one.
                if (equipmentName.contains("Specifications")) {
                    // optString gives the attributes array as JSON text, which JsonText.joinArrays
                    // merges into the running text.
                    String specattributes = equipmentS.optString("attributes");
                    specAttributesText = JsonText.joinArrays(specAttributesText, specattributes);
                }
                if (equipmentName.contains("Exterior")) {
                    String exteriorattributes = equipmentS.optString("attributes");
                    exteriorAttributesText = JsonText.joinArrays(exteriorAttributesText, exteriorattributes);
                }
                if (equipmentType.contains("ENGINE") && equipmentAvailability.contains("OPTIONAL")) {
                }
            }  // 1st extract for loop
        }catch (JSONException ex)
        {
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 7171 JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 7171 JSON moreStyleEquip Exception");
        }
        catch (NullPointerException ex2)
        {
            CustomEvent event3 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Engine 71 Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event3);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Engine 71 NullPointer moreStyleEquip Exception");
        }
        parseEquipmentTypes();
    }




    /**
     * Final link of the chain, called from parseRpmValues in this class.
     */
    void startCardBuild() {
        buildCards();
    }



    void parseSpecAttributes() {
        try {
            // Convert text data to JSON, get specs
            final String header = "{\"attributes\": ";
            final String footer = " }";
            // specAttributesText must hold one JSON array. Empty text throws JSONException, and
            // then no spec list is filled.
            String outJson3 = header + specAttributesText + footer;
            JSONObject data3 = new JSONObject(outJson3);
            JSONArray posts3 = data3.optJSONArray("attributes");

            // Name tests are separate ifs, not else-ifs, so one attribute name can add its value
            // to several lists.
            for (int k = 0; k < posts3.length(); k++) {
                JSONObject spec= posts3.getJSONObject(k);
                String specName = spec.optString("name");
                // Values are stored as received text, such as "3500". buildCards parses curb
                // weight with Integer.parseInt, so a value with a comma or decimal point fails
                // there.
                if (specName.contains("Curb")) {
                    String curbWeight = spec.optString("value");
                    VehicleData.curbWeightList.add(curbWeight);
                }
                if (specName.contains("Turning")) {
                    String turningRadius = spec.optString("value");
                    VehicleData.turningRadiusList.add(turningRadius);
                }
                if (specName.contains("City")) {
                    String cityMpgEpa = spec.optString("value");
                    VehicleData.cityMpgList.add(cityMpgEpa);
                }
                if (specName.contains("Highway")) {
                    String highwayMpgEpa = spec.optString("value");
                    VehicleData.highwayMpgList.add(highwayMpgEpa);
                }
                if (specName.contains("Capacity")) {
                    String fuelCapacityEpa = spec.optString("value");
                    VehicleData.fuelCapacityList.add(fuelCapacityEpa);
                }
            }  //End of spec attributes for loop
        }catch(JSONException ex){
            CustomEvent event = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Curb JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Curb moreCurbWeight Exception");
        }
        catch  (NullPointerException ex)
        {
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Curb Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Curb NullPointer moreCurbWeight Exception");
        }

       parseDimensions();

    } // End parseSpecAttributes


    /**
     * Binds views, wires buttons, sets placeholder gauges and then starts the refresh runnable.
     * setContentView must come before every findViewById, or each lookup returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engine_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        engineInfoCard = (CardView) findViewById(R.id.cvEngineInfo);
        engineDataText = (TextView) findViewById(R.id.tvEngineData);
        engineSizeText = (TextView) findViewById(R.id.tvEngineSize);
        horsepowerText = (TextView) findViewById(R.id.tvHorsepower);
        torqueText = (TextView) findViewById(R.id.tvTorque);

        transDataText = (TextView) findViewById(R.id.tvTransData);
        transTypeText = (TextView) findViewById(R.id.tvTransType);
        powerWeightRatioText = (TextView) findViewById(R.id.tvPowerWeightRatio);
        carWeightText = (TextView) findViewById(R.id.tvCarWeight);
        fuelCapacityText = (TextView) findViewById(R.id.tvFuelCapacity);
        wheelBaseText = (TextView) findViewById(R.id.tvWheelBase);
        turningRadiusText = (TextView) findViewById(R.id.tvTurningRadius);
        heightText = (TextView) findViewById(R.id.tvHeight);
        widthText = (TextView) findViewById(R.id.tvWidth);
        lengthText = (TextView) findViewById(R.id.tvLength);


        // Each button listener is constructed with this activity.
        Button mainMaintenanceButton = (Button) findViewById(R.id.btnMaintenance);
        mainMaintenanceButton.setOnClickListener(new EngineInfoMaintenanceClickListener(this));
        Button mainSbButton = (Button) findViewById(R.id.btnServiceBulletins);
        mainSbButton.setOnClickListener(new EngineInfoBulletinClickListener(this));
        Button mainRecallsButton = (Button) findViewById(R.id.btnRecalls);
        mainRecallsButton.setOnClickListener(new EngineInfoRecallClickListener(this));


        // Placeholder of 20 percent with text "20" until buildCards overwrites it.
        enginePie = (PieView) findViewById(R.id.pieView);
        enginePie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
        enginePie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
        enginePie.setTextColor(getResources().getColor(R.color.white));
        float percentage = (float) 20;
        enginePie.setmPercentage(percentage);
        String innerText1 = "20";
        enginePie.setInnerText(innerText1);

        torquePie = (PieView) findViewById(R.id.tqView);
        torquePie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
        torquePie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
        torquePie.setTextColor(getResources().getColor(R.color.white));
        float percentage2 = (float) 20;
        torquePie.setmPercentage(percentage2);
        String innerText2 = "20";
        torquePie.setInnerText(innerText2);

        mpgCityPie = (PieView) findViewById(R.id.mpgView);
        mpgCityPie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
        mpgCityPie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
        float percentage3 = (float) 20;
        mpgCityPie.setmPercentage(percentage3);
        String innerText3 = "20";
        mpgCityPie.setInnerText(innerText3);

        mpgHighwayPie = (PieView) findViewById(R.id.mpgViewHwy);
        mpgHighwayPie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
        mpgHighwayPie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
        mpgHighwayPie.setTextColor(getResources().getColor(R.color.white));
        float percentage4 = (float) 20;
        mpgHighwayPie.setmPercentage(percentage4);
        String innerText4 = "20";
        mpgHighwayPie.setInnerText(innerText4);


        // Runs the runnable synchronously on the main thread rather than posting it through
        // handler. It runs after all views are bound, so work it starts can reach them.
        refreshRunnable.run();

        // Floating Action Button Listener
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button's listener also receives this activity.
        fab.setOnClickListener(new EngineInfoFirstClickListener(this));
    }




    /**
     * Fifth parse step. It files exterior attribute values under wheelbase, length, height and
     * width by name substring. Empty exteriorAttributesText throws JSONException and leaves all
     * four lists untouched. buildCards shows blank dimensions in that case because it checks
     * wheelbaseList before reading any of them.
     */
    void parseDimensions() {
        try {
            // Convert text data to JSON, get specs
            final String header = "{\"attributes\": ";
            final String footer = " }";
            // Like the spec text, exteriorAttributesText must hold exactly one JSON array for this
            // to parse.
            String outJson4 = header + exteriorAttributesText + footer;
            JSONObject data4 = new JSONObject(outJson4);
            JSONArray posts4 = data4.optJSONArray("attributes");

            for (int m = 0; m < posts4.length(); m++) {
                JSONObject dimension= posts4.getJSONObject(m);
                String dimensionName = dimension.optString("name");
                // Separate ifs again, so a name containing two of these words adds its value to
                // both lists.
                if (dimensionName.contains("Wheelbase")) {
                    String wheelbase = dimension.optString("value");
                    VehicleData.wheelbaseList.add(wheelbase);
                }
                if (dimensionName.contains("Length")) {
                    String length = dimension.optString("value");
                    VehicleData.lengthList.add(length);
                }
                if (dimensionName.contains("Height")) {
                    String height = dimension.optString("value");
                    VehicleData.heightList.add(height);
                }
                if (dimensionName.contains("Width")) {
                    String width = dimension.optString("value");
                    VehicleData.widthList.add(width);
                }
            }  //End of Exterior spec for loop
        }catch(JSONException ex){
            CustomEvent event = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Curb JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Curb moreCurbWeight Exception");
        }
        catch  (NullPointerException ex)
        {
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Curb Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Curb NullPointer moreCurbWeight Exception");
        }
        parseRpmValues();
    } // End parseDimensions


    /**
     * Sixth parse step. Each rpm object becomes one horsepower-rpm and one torque-rpm entry, and a
     * missing key is stored as "0". buildCards reads these lists with the engine index.
     */
    void parseRpmValues() {
        try {
            // Convert text data to JSON, get specs
            final String header = "{\"rpm\": [";
            final String footer = "] }";
            // For example, "{\"horsepower\":5500,\"torque\":4000}" becomes {"rpm": [{...}] }.
            // The objects are joined by commas. Empty text gives an empty array.
            String outJson5 = header + rpmJsonText + footer;
            JSONObject data5 = new JSONObject(outJson5);
            JSONArray posts5 = data5.optJSONArray("rpm");

            // getJSONObject throws JSONException for a non-object element. That ends the loop and
            // leaves the rpm lists shorter than engineIdList.
            for (int n = 0; n < posts5.length(); n++) {
                JSONObject rpm= posts5.getJSONObject(n);
                Integer myNumHpRpm =  rpm.optInt("horsepower");
                String horsepowerRpm = String.valueOf(myNumHpRpm);
                VehicleData.rpmHorsepowerList.add(horsepowerRpm);

                Integer myNumTqRpm =  rpm.optInt("torque");
                String torqueRpm = String.valueOf(myNumTqRpm);
                VehicleData.rpmTorqueList.add(torqueRpm);
                // Space-prefixed running texts, e.g. " 5500 6000" after two engines.
                horsepowerRpmText = horsepowerRpmText + ' '+ horsepowerRpm;
                torqueRpmText = torqueRpmText + ' '+ torqueRpm;

            }
        }catch(JSONException ex){
            CustomEvent event = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine RPM JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity RPM moreHpRPM Exception");
        }
        catch  (NullPointerException ex)
        {
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine RPM Null JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity RPM NullPointer moreHpRPM Exception");
        }
        startCardBuild();
    } // End parseRpmValues



    /**
     * Loops once per engine id and writes that engine's values into the same views and pies. After
     * a full run they show the last engine. Any exception not caught inside the loop, such as a
     * short list, jumps to the outer handler, which skips the remaining engines.
     */
    void buildCards() {
        try {
            // A new list each run, so clear() acts on an already empty list.
            cards = new ArrayList<CardView>();
            cards.clear();
            // Every other list read with index i needs at least this many entries, or get throws
            // IndexOutOfBoundsException.
            int cardIndex = VehicleData.engineIdList.size();
            for (int i = 0; i < cardIndex; i++) {
                String innerEngineText1 = VehicleData.horsepowerList.get(i);
                // For example, torque "260" with torque rpm "4500" gives "260 @ 4500".
                String innerEngineText1a2= VehicleData.torqueList.get(i) + " @ "+ VehicleData.rpmTorqueList.get(i);
                String innerEngineText1b1 = VehicleData.horsepowerList.get(i);
                // For example, rpm "5500" gives " horsepower @5500 rpm".
                String innerEngineText1b2 = " horsepower @" + VehicleData.rpmHorsepowerList.get(i) + " rpm";
                String innerEngineText1c = "";
                String innerEngineText2 = VehicleData.torqueList.get(i);
                String innerEngineText2a = " lb-ft torque @ " + VehicleData.rpmTorqueList.get(i) + " rpm";

                // A short size, cylinder or configuration list is caught here. innerEngineText1c
                // then stays empty, so the size view is blank, but the engine is still shown.
                try {
                    String sizeValue = VehicleData.sizeList.get(i) + "L";
                    String cylinderValue = VehicleData.cylinderList.get(i) + " ";
                    String cylConfig = VehicleData.configurationList.get(i);

                    innerEngineText1 = innerEngineText1 + " " + sizeValue + " " + cylConfig + cylinderValue;
                    // For example, size "3.5", configuration "V" and cylinder "6" give "3.5L V6 ",
                    // with a trailing space from cylinderValue.
                    innerEngineText1c = sizeValue + " " + cylConfig + cylinderValue;
                }


                catch (IndexOutOfBoundsException ex)
                {
                    CustomEvent event2 = new CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Add Card Exception JSON")
                            .putCustomAttribute("Custom Number", 25);
                    Answers.getInstance().logCustom(event2);
                    Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Add Card Exception");
                }
                catch (Exception ex2)
                {
                    CustomEvent event2 = new CustomEvent("Engine Parse")
                            .putCustomAttribute("Custom String", "Engine Add Card Exception JSON")
                            .putCustomAttribute("Custom Number", 25);
                    Answers.getInstance().logCustom(event2);
                    Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Add Card Exception");
                }


                // These four lists are read without a guard, so one missing spec entry for engine
                // i ends the loop in the outer catch.
                String curbWeightValue = VehicleData.curbWeightList.get(i);
                String cityMpgValue = VehicleData.cityMpgList.get(i);
                String highwayMpgValue = VehicleData.highwayMpgList.get(i);
                String fuelCapacityValue = VehicleData.fuelCapacityList.get(i);

                // Integer division. For example, 3500 lbs over 280 hp is 12.5, truncated to 12 and
                // shown as "12 lbs". Horsepower "0" throws ArithmeticException and a weight such
                // as "3,500" throws NumberFormatException, and both go to the outer catch.
                int intHp=Integer.parseInt(VehicleData.horsepowerList.get(i));
                int intWt=Integer.parseInt(VehicleData.curbWeightList.get(i));
                int intPwr = intWt/intHp;
                String powerWeightRatioVal = String.valueOf(intPwr);


                String wheelbaseVal = "";
                String lengthVal  = "";
                String widthVal  = "";
                String heightVal  = "";
                // Only wheelbaseList is checked; length, width and height are read with the same
                // index when it is non-empty.
                if (VehicleData.wheelbaseList.size() != 0) {
                    wheelbaseVal = VehicleData.wheelbaseList.get(i);
                    lengthVal = VehicleData.lengthList.get(i);
                    widthVal = VehicleData.widthList.get(i);
                    heightVal = VehicleData.heightList.get(i);
                }

                // Read without a guard like the other spec values, so the turning radius list
                // needs an entry for each engine.
                String turningRadiusVal = VehicleData.turningRadiusList.get(i);

                // Update Fields
                engineSizeText.setText(innerEngineText1c);
                // The same transmission name is shown for every engine.
                transTypeText.setText(VehicleData.transmissionName);
                powerWeightRatioText.setText(powerWeightRatioVal + " lbs");
                carWeightText.setText(curbWeightValue + " lbs");
                fuelCapacityText.setText(fuelCapacityValue +  " gal");
                wheelBaseText.setText(wheelbaseVal);
                turningRadiusText.setText((turningRadiusVal));
                widthText.setText(widthVal);
                heightText.setText(heightVal);
                lengthText.setText(lengthVal);



                // These defaults stay if parsing below fails, giving a 10 percent torque pie with
                // empty text.
                Double TQ_Value = 2D;
                Double TQ_Base = 0D;
                Double TQ_Mult = 1000D;
                Double TQ_Perc = 100D;
                Double TQ_Ratio = 2D;
                Double TQ_Scaled = 3D;
                Float TQ_Float = 10F;

                String displayPercent = "";

                // Torque shown as a percentage of 1000 lb-ft
                try {
                    // For example, "260" gives 260.0 / 1000 × 100 = 26.0, so the pie fills 26 and
                    // its text reads "260.0". This block catches only NullPointerException. Torque
                    // text built by parseStyleEquipment comes from String.valueOf of an int, so it
                    // parses.
                    TQ_Value = Double.valueOf(innerEngineText2);
                    TQ_Ratio = TQ_Value / TQ_Mult;
                    TQ_Scaled = TQ_Ratio * TQ_Perc;
                    TQ_Float = (float) TQ_Scaled.intValue();
                    displayPercent = String.valueOf(TQ_Value);
                }
                catch (NullPointerException ex2)
                {
                }

                Float HP_Value = 10F;
                String displayPercentHp = "";


                // Horsepower shown as a percentage of 1000 hp
                try {
                    // For example, "280" gives 280 / 1000 × 100, and intValue truncates that to
                    // 28, with text "280.0". On NumberFormatException the pie keeps 10 percent and
                    // empty text.
                    float HP_Float = Float.valueOf(innerEngineText1b1);
                    float TQ_Check = Float.valueOf(innerEngineText2);
                    Double HP_Double = (double) HP_Float;
                    Double HP_Ratio = HP_Double / TQ_Mult;
                    HP_Value = (float) Double.valueOf(TQ_Perc * HP_Ratio).intValue();

                    displayPercentHp = String.valueOf(HP_Double);


                }
                catch (NumberFormatException ex)
                {
                }



                Float MPG_Value = 10F;
                try {
                    // The MPG value becomes the pie percentage as it is, so "22" fills 22 percent.
                    // An empty or non-numeric value throws NumberFormatException, which keeps the
                    // default of 10.
                    MPG_Value = Float.valueOf(cityMpgValue);
                }
                catch (NullPointerException | NumberFormatException ex)
                {
                }

                // Follows the same rule as the city value: unparseable text keeps a 10 percent
                // fill.
                Float MPG_Value2 = 10F;
                try {
                    MPG_Value2 = Float.valueOf(highwayMpgValue);
                }
                catch (NullPointerException | NumberFormatException ex)
                {
                }




                // Colors are reapplied on every iteration, together with an inner background color
                // that onCreate does not set.
                enginePie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
                enginePie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
                enginePie.setInnerBackgroundColor(getResources().getColor(R.color.backGreen1));
                enginePie.setTextColor(getResources().getColor(R.color.white));
                enginePie.setmPercentage(HP_Value);
                enginePie.setInnerText(displayPercentHp);

                torquePie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
                torquePie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
                torquePie.setTextColor(getResources().getColor(R.color.white));
                torquePie.setInnerBackgroundColor(getResources().getColor(R.color.backGreen1));
                torquePie.setmPercentage(TQ_Float);
                torquePie.setInnerText(displayPercent);



                mpgCityPie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
                mpgCityPie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
                mpgCityPie.setInnerBackgroundColor(getResources().getColor(R.color.backGreen1));
                mpgCityPie.setTextColor(getResources().getColor(R.color.white));
                // The percentage text size of 25 is applied only to the two MPG pies.
                float percentage3 = (float) 25;
                mpgCityPie.setPercentageTextSize(percentage3);
                mpgCityPie.setmPercentage(MPG_Value);
                // The inner text is the raw city MPG text, such as "22", not the parsed float.
                mpgCityPie.setInnerText(cityMpgValue);

                mpgHighwayPie.setPercentageBackgroundColor(getResources().getColor(R.color.backGreenLight));
                mpgHighwayPie.setMainBackgroundColor(getResources().getColor(R.color.backGreen1));
                mpgHighwayPie.setInnerBackgroundColor(getResources().getColor(R.color.backGreen1));
                float percentage4 = (float) 25;
                mpgHighwayPie.setPercentageTextSize(percentage4);
                mpgHighwayPie.setTextColor(getResources().getColor(R.color.white));
                mpgHighwayPie.setmPercentage(MPG_Value2);
                mpgHighwayPie.setInnerText(highwayMpgValue);
            }
        }catch (Exception ex)
        {
            // A single event covers every failure in the loop, and the method then returns. Views
            // keep whatever the failing iteration had already set.
            CustomEvent event2 = new CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Add Card Exception JSON")
                    .putCustomAttribute("Custom Number", 25);
            Answers.getInstance().logCustom(event2);
            Crashlytics.getInstance().core.log(Log.INFO, "jkw", "EngineActivity Add Card Exception");
        }
    } //  End buildCards


} // End EngineInfoActivity
