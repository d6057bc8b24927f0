package net.fennovio.ridevin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import net.fennovio.barcode.StarScanActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decodes a VIN through a chain of parse stages: vehicle search, years, styles, submodels,
 * categories, makes, prices, models, MPG, then display. Each stage reads text collected by the one
 * before and calls the next itself. This class appends to the collected fields and clears them
 * when a new VIN is fetched.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity {

    TextView vehicleTypeView, styleNameView, submodelBodyView, subModelNameView, styleTrimView, mpgHighwayView, mpgCityView, horsepowerView, torqueView, curbWeightView;
    EditText vinEditText;
    TextView makeNameView, modelNameView, yearView, drivenWheelsView, numOfDoorsView, usedTmvRetailView, usedPrivatePartyView, usedTradeInView, marketView, epaClassView, vehicleSizeView, primaryBodyTypeView, vehicleStyleView;

    //overwritable vin raw JSON:
    String searchResultsJson = "";

    //raw equipment JSON:
    String postsJson = "";

    String pendingText = "";

    String categoriesRaw = "";

    String equipmentJson = "";

    String engineTypes = "";
    String horsepowers = "";
    String torques = "";

    String attributesJson = "";

    String staleText = "";

    String rpmRaw = "";
    String curbWeights = "";
    String rpmHorsepowers = "";
    String rpmTorques = "";

    String price = "";
    String priceJson = "";

    String categoriesJson = "";

    String modelsJson = "";
    String mpgJson = "";

    String yearsJson = "";
    String years = "";

    String stylesJson = "";

    String spareText = "";
    String reserveText = "";

    String submodelsJson = "";
    String submodelNames = "";

    String marketNames = "";

    String makesJson = "";
    String makeNames = "";

    String priceTexts = "";

    String modelNames = "";

    String cityMpgs = "";

    /**
     * The VIN is put into the URL path unencoded, so it must hold only characters legal in a path.
     */
    void fetchVehicleByVin(String vin) {
        makesJson = modelsJson = priceJson = categoriesJson = yearsJson = mpgJson = stylesJson = submodelsJson = "";
        equipmentJson = attributesJson = rpmRaw = horsepowers = torques = curbWeights = rpmHorsepowers = rpmTorques = "";
        String url = AppState.apiUrl + "/api/vehicle/v2/vins/" + vin + "?fmt=json&api_key=YOUR_EDMUNDS_API_KEY";

        com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url,
                new MainJsonResponseListener(this),
                new MainErrorListener(this));
        AppState.requestQueue(this).add(jsonObjectRequest);
    }  //void fetchVehicleByVin

    void fetchEquipmentForStyle(String styleid) {
        String url = AppState.apiUrl + "/api/vehicle/v2/styles/" + styleid + "/equipment?fmt=json&api_key=YOUR_EDMUNDS_API_KEY";
        com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url,
                new MainDetailResponseListener(this),
                new MainDetailErrorListener(this));
        AppState.requestQueue(this).add(jsonObjectRequest);
    } //void fetchEquipmentForStyle

    /**
     * Runs at the end of the VIN chain. The equipment request starts only here, after parseStyles
     * has set VehicleData.styleId.
     */
    void showVehicleDetails() {
        //show vehicle data from vin decode:
        makeNameView.setText(VehicleData.makeName);
        modelNameView.setText(VehicleData.modelName);
        yearView.setText(VehicleData.year);
        drivenWheelsView.setText(VehicleData.drivenWheels);
        // e.g. numOfDoors "4" shows as "4 doors ".
        numOfDoorsView.setText(VehicleData.numOfDoors + " doors ");
        usedTmvRetailView.setText(VehicleData.usedTmvRetail);
        usedPrivatePartyView.setText(VehicleData.usedPrivateParty);
        usedTradeInView.setText(VehicleData.usedTradeIn);
        marketView.setText(VehicleData.market);
        epaClassView.setText(VehicleData.epaClass);
        vehicleSizeView.setText(VehicleData.vehicleSize);
        primaryBodyTypeView.setText(VehicleData.primaryBodyType);
        vehicleStyleView.setText(VehicleData.vehicleStyle);
        vehicleTypeView.setText(VehicleData.vehicleType);
        styleNameView.setText(VehicleData.styleName);
        submodelBodyView.setText(VehicleData.submodelBody);
        subModelNameView.setText(VehicleData.subModelName);
        styleTrimView.setText(VehicleData.styleTrim);
        mpgHighwayView.setText(VehicleData.mpgHighway);
        mpgCityView.setText(VehicleData.mpgCity);

        // styleId is the id of the last style parsed. A style with no id gives "0", the optLong
        // default.
        fetchEquipmentForStyle(VehicleData.styleId);
    } //void showVehicleDetails

    //parse Edmunds equipment JSON, part 1:
    void parseEquipment() {
        try {
            // The raw response object becomes element 0 of "posts". An empty postsJson gives an
            // empty array, and the loop does nothing.
            JSONObject equipmentObject = new JSONObject("{\"posts\": [" + postsJson + "] }");
            JSONArray postArray = equipmentObject.optJSONArray("posts");

            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);

                String equipment = post.optString("equipment");
                // optString returns the "equipment" array as JSON text. parseEngineSpecs wraps it
                // without brackets, so it parses only while one value has been appended.
                equipmentJson = equipmentJson + " " + equipment;

            } //for (int i = 0; i < postArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        //part 2 continues:
        parseEngineSpecs();

    } //void parseEquipment

    //parse Edmunds equipment JSON, part 2:
    void parseEngineSpecs() {

        try {
            // No brackets here because equipmentJson already holds an array's text. If it is
            // empty, "{"equipment":  }" throws, the catch skips this stage, and the chain still
            // moves on.
            JSONObject equipmentObject = new JSONObject("{\"equipment\": " + equipmentJson + " }");
            JSONArray postArray = equipmentObject.optJSONArray("equipment");

            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);

                String name = post.optString("name");

                String equipmentType = post.optString("equipmentType");
                // Only ENGINE entries feed the horsepower, torque and rpm lists. optInt gives 0
                // when a figure is missing, so it shows as "0".
                if (equipmentType.contains("ENGINE")) {
                    engineTypes = engineTypes + " " + equipmentType;

                    String horsepower = String.valueOf(post.optInt("horsepower"));
                    String torque = String.valueOf(post.optInt("torque"));
                    horsepowers = horsepowers + " " + horsepower;
                    torques = torques + " " + torque;

                    // rpm is an object's text. parseRpmFigures wraps the collected texts in one
                    // array, so they are joined with commas, one object for each engine.
                    String rpm = post.optString("rpm");

                    //collected for parseRpmFigures:
                    rpmRaw = JsonText.joinObjects(rpmRaw, rpm);
                }

                // parseCurbWeights wraps this without brackets, so the attributes of every
                // "Specifications" entry are merged into one array.
                if (name.contains("Specifications")) {
                    String attributes = post.optString("attributes");

                    //collects attributes element:
                    attributesJson = JsonText.joinArrays(attributesJson, attributes);
                }

            } //for (int i = 0; i < postArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        //part 3 continues:
        parseCurbWeights();

    } //void parseEngineSpecs

    void showEngineFigures() {
        // e.g. one engine of 300 hp, with an rpm object giving 6000 for horsepower, shows " 300 @
        // 6000". Each list starts with the space added by its appends.
        horsepowerView.setText(horsepowers + " @" + rpmHorsepowers);
        torqueView.setText(torques + " @" + rpmTorques);
        // The model year id printed after the weight is the last one stored by parseYears.
        curbWeightView.setText(curbWeights + " " + VehicleData.modelYearId);

    } //void showEngineFigures

    //parse Edmunds equipment JSON, part 3:
    void parseCurbWeights() {
        try {
            // No brackets because attributesJson already holds an array's text. An empty text
            // throws, and only this stage is skipped.
            JSONObject equipmentObject = new JSONObject("{\"attributes\": " + attributesJson + " }");
            JSONArray postArray = equipmentObject.optJSONArray("attributes");

            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);

                String name = post.optString("name");
                if (name.contains("Curb")) {
                    String value = post.optString("value");

                    curbWeights = curbWeights + " " + value;
                }

            } //for (int i = 0; i < postArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        // Called after the try, so a curb weight failure still lets the rpm figures and the
        // display run.
        parseRpmFigures();
    } //void parseCurbWeights

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        makeNameView = (TextView) findViewById(R.id.tvMakeName);
        modelNameView = (TextView) findViewById(R.id.tvModelName);
        yearView = (TextView) findViewById(R.id.tvYear);
        drivenWheelsView = (TextView) findViewById(R.id.tvDrivenWheels);
        numOfDoorsView = (TextView) findViewById(R.id.tvNumOfDoors);
        usedTmvRetailView = (TextView) findViewById(R.id.tvUsedTmvRetail);
        usedPrivatePartyView = (TextView) findViewById(R.id.tvUsedPrivateParty);
        usedTradeInView = (TextView) findViewById(R.id.tvUsedTradeIn);
        marketView = (TextView) findViewById(R.id.tvCatMarket);
        epaClassView = (TextView) findViewById(R.id.tvCatEpaClass);
        vehicleSizeView = (TextView) findViewById(R.id.tvCatVehicleSize);
        primaryBodyTypeView = (TextView) findViewById(R.id.tvCatPrimaryBodyType);
        vehicleStyleView = (TextView) findViewById(R.id.tvVehicleStyle);
        vehicleTypeView = (TextView) findViewById(R.id.tvVehicleType);
        styleNameView = (TextView) findViewById(R.id.tvStyleName);
        submodelBodyView = (TextView) findViewById(R.id.tvSubmodelBody);
        subModelNameView = (TextView) findViewById(R.id.tvSubModelName);
        styleTrimView = (TextView) findViewById(R.id.tvStyleTrim);
        mpgHighwayView = (TextView) findViewById(R.id.tvMpgHighway);
        mpgCityView = (TextView) findViewById(R.id.tvMpgCity);
        horsepowerView = (TextView) findViewById(R.id.tvHorsepower);
        torqueView = (TextView) findViewById(R.id.tvTorque);
        curbWeightView = (TextView) findViewById(R.id.tvCurbWeight);

        vinEditText = (EditText) findViewById(R.id.edVin);

        // Prefills the VIN field with whatever VIN VehicleData already holds.
        vinEditText.setText(VehicleData.vin);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new MainSearchClickListener(this));

    } //protected void onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    } //public boolean onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true to consume the tap. Unknown ids go to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_photo_vin) {
            Intent photoVinIntent = new Intent(getApplicationContext(), StarScanActivity.class);
            startActivity(photoVinIntent);
            //Photo VIN
        } else if (id == R.id.action_year_make) {
            Intent pickYearIntent = new Intent(getApplicationContext(), PickYearActivity.class);
            startActivity(pickYearIntent);
            //Pick Year
        } else if (id == R.id.action_recall) {
            Intent recallIntent = new Intent(getApplicationContext(), RecallListActivity.class);
            startActivity(recallIntent);
            //Recall
        } else if (id == R.id.action_maintenance) {
            Intent maintenanceIntent = new Intent(getApplicationContext(), MaintenanceActivity.class);
            startActivity(maintenanceIntent);
            //Maintenance
        } else if (id == R.id.action_service_bulletin) {
            Intent bulletinIntent = new Intent(getApplicationContext(), ServiceBulletinActivity.class);
            startActivity(bulletinIntent);
            //Service Bulletin
        } else if (id == R.id.action_data) {
            Intent engineIntent = new Intent(getApplicationContext(), EngineActivity.class);
            startActivity(engineIntent);
            //Engine
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    } //public boolean onOptionsItemSelected

    //parse Edmunds equipment JSON, part 4:
    void parseRpmFigures() {
        try {
            // Brackets are added because rpmRaw holds bare object texts. With no engine rpm the
            // array is empty, and the rpm figures stay blank.
            JSONObject rpmObject = new JSONObject("{\"rpm\": [" + rpmRaw + "] }");
            JSONArray rpmArray = rpmObject.optJSONArray("rpm");

            for (int i = 0; i < rpmArray.length(); i++) {

                JSONObject rpmPost = rpmArray.getJSONObject(i);

                String horsepower = String.valueOf(rpmPost.optInt("horsepower"));
                String torque = String.valueOf(rpmPost.optInt("torque"));

                rpmHorsepowers = rpmHorsepowers + " " + horsepower;
                rpmTorques = rpmTorques + " " + torque;

            } //for (int i = 0; i < rpmArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        //part 5 completes:
        showEngineFigures();

    } //void parseRpmFigures

    //parse Edmunds JSON text from vin:
    void parseVehicleSearch() {
        try {
            // The VIN response becomes element 0 of "posts". Each nested value below is kept as
            // JSON text and parsed by a later stage.
            JSONObject equipmentObject = new JSONObject("{\"posts\": [" + searchResultsJson + "] }");
            JSONArray postArray = equipmentObject.optJSONArray("posts");

            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);

                String model = post.optString("model");
                VehicleData.makeJson = post.optString("make");
                makesJson = makesJson + " " + VehicleData.makeJson;

                String jsonString = post.optString("model");
                modelsJson = modelsJson + " " + jsonString;

                VehicleData.drivenWheels = post.optString("drivenWheels");
                VehicleData.numOfDoors = post.optString("numOfDoors");

                price = post.optString("price");
                // A missing "price" adds nothing, so parsePrices then sees an empty array.
                priceJson = priceJson + price;

                categoriesRaw = post.optString("categories");
                categoriesJson = categoriesJson + " " + categoriesRaw;

                String vin = VehicleData.vin = post.optString("vin");

                String squishVin = post.optString("squishVin");

                String yearsText = post.optString("years");
                // "years" is an array, so parseYears wraps this text without adding brackets.
                yearsJson = yearsJson + " " + yearsText;

                String mpg = post.optString("MPG");
                mpgJson = mpgJson + " " + mpg;

            } //for (int i = 0; i < postArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parseYears();

    } //void parseVehicleSearch

    void parseYears() {
        try {
            // With no years value, "{"years":  }" throws and this stage is skipped, but
            // parseStyles still runs.
            JSONObject yearsObject = new JSONObject("{\"years\": " + yearsJson + " }");
            JSONArray yearsArray = yearsObject.optJSONArray("years");

            for (int i = 0; i < yearsArray.length(); i++) {
                JSONObject yearsPost = yearsArray.getJSONObject(i);

                // Every iteration overwrites the shared fields, so the last year in the array
                // wins. A missing id gives "0". modelYearId copies it for the curb weight line.
                VehicleData.yearId = String.valueOf(yearsPost.optLong("id"));
                AppState.modelYearId = VehicleData.modelYearId = VehicleData.yearId;

                VehicleData.year = yearsPost.optString("year");

                VehicleData.styles = yearsPost.optString("styles");
                stylesJson = stylesJson + " " + VehicleData.styles;

                years = years + " " + VehicleData.year;

            } //for (int i = 0; i < yearsArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parseStyles();

    } //void parseYears

    void parseStyles() {
        try {
            // stylesJson holds each year's styles array joined by spaces, so it parses only when
            // one year was read.
            JSONObject stylesObject = new JSONObject("{\"styles\": " + stylesJson + " }");
            JSONArray stylesArray = stylesObject.optJSONArray("styles");

            for (int i = 0; i < stylesArray.length(); i++) {
                JSONObject stylesPost = stylesArray.getJSONObject(i);

                // The last style wins, and its id is the one used for the equipment request.
                VehicleData.styleId = String.valueOf(stylesPost.optLong("id"));
                VehicleData.styleName = stylesPost.optString("name");
                VehicleData.subModelName = stylesPost.optString("submodel");
                VehicleData.styleTrim = stylesPost.optString("trim");

                // subModelName holds the "submodel" object's text at this point. parseSubmodels
                // parses it and then overwrites subModelName with the plain "modelName".
                submodelsJson = JsonText.joinObjects(submodelsJson, VehicleData.subModelName);

            } //for (int i = 0; i < stylesArray.length(); i++)

            // Unlike the other stages, the next call sits inside the try. A failure here ends the
            // whole chain, so no details are shown and no equipment request is sent. A
            // NullPointerException thrown further down, including in showVehicleDetails, is also
            // swallowed by this catch.
            parseSubmodels();

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch
    } //void parseStyles

    void parseSubmodels() {
        try {
            // Brackets are added because submodelsJson holds bare object texts, one for each
            // style, joined with commas.
            JSONObject categoriesObject = new JSONObject("{\"submodel\": [ " + submodelsJson + "] }");
            JSONArray categoriesArray = categoriesObject.optJSONArray("submodel");

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject subModelPost = categoriesArray.getJSONObject(i);

                VehicleData.subModelName = subModelPost.optString("modelName");
                VehicleData.subModelNiceName = subModelPost.optString("niceName");
                VehicleData.submodelBody = subModelPost.optString("body");

                submodelNames = submodelNames + " " + VehicleData.subModelNiceName;

            } //for (int i = 0; i < categoriesArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parseCategories();

    } //void parseSubmodels()

    void parseCategories() {
        try {
            JSONObject categoriesObject = new JSONObject("{\"categories\": [" + categoriesJson + "] }");
            JSONArray categoriesArray = categoriesObject.optJSONArray("categories");

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject categoryPost = categoriesArray.getJSONObject(i);

                // The last category object wins for every shared category field.
                VehicleData.market = categoryPost.optString("market");
                VehicleData.epaClass = categoryPost.optString("EPAClass");
                VehicleData.vehicleSize = categoryPost.optString("vehicleSize");
                VehicleData.primaryBodyType = categoryPost.optString("primaryBodyType");
                VehicleData.vehicleStyle = categoryPost.optString("vehicleStyle");
                VehicleData.vehicleType = categoryPost.optString("vehicleType");

                marketNames = marketNames + " " + VehicleData.market;

            } //for (int i = 0; i < categoriesArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parseMakes();

    } //void parseCategories()

    void parseMakes() {
        try {
            JSONObject makesObject = new JSONObject("{\"make\": [" + makesJson + "] }");
            JSONArray makesArray = makesObject.optJSONArray("make");

            for (int i = 0; i < makesArray.length(); i++) {
                JSONObject makePost = makesArray.getJSONObject(i);

                VehicleData.makeId = makePost.optString("id");

                VehicleData.makeName = makePost.optString("name");
                VehicleData.makeNiceName = makePost.optString("niceName");

                makeNames = makeNames + " " + VehicleData.makeName;

            } //for (int i = 0; i < makesArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parsePrices();

    } //void parseMakes()

    void parsePrices() {
        try {
            // Only JSONException is caught. The added brackets make optJSONArray non-null, so
            // length() cannot throw here.
            JSONObject categoriesObject = new JSONObject("{\"price\": [" + priceJson + "] }");
            JSONArray categoriesArray = categoriesObject.optJSONArray("price");

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject pricePost = categoriesArray.getJSONObject(i);

                // optInt yields 0 for a missing or non-numeric price, shown as "0".
                VehicleData.usedTmvRetail = String.valueOf(pricePost.optInt("usedTmvRetail"));
                VehicleData.usedPrivateParty = String.valueOf(pricePost.optInt("usedPrivateParty"));
                VehicleData.usedTradeIn = String.valueOf(pricePost.optInt("usedTradeIn"));

                priceTexts = priceTexts + " " + VehicleData.usedTmvRetail + " " + VehicleData.usedPrivateParty + " " + VehicleData.usedTradeIn;

            } //for (int i = 0; i < categoriesArray.length(); i++)

        } catch (JSONException e) {
            //malformed JSON is skipped:
        } //try - catch

        parseModels();

    } //void parsePrices()

    void parseModels() {
        try {
            JSONObject categoriesObject = new JSONObject("{\"model\": [" + modelsJson + "] }");
            JSONArray categoriesArray = categoriesObject.optJSONArray("model");

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject modelPost = categoriesArray.getJSONObject(i);

                VehicleData.modelId = modelPost.optString("id");

                VehicleData.modelName = modelPost.optString("name");
                VehicleData.modelNiceName = modelPost.optString("niceName");

                modelNames = modelNames + " " + VehicleData.modelName;

            } //for (int i = 0; i < categoriesArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        parseMpg();

    } //void parseModels()

    void parseMpg() {
        try {
            JSONObject categoriesObject = new JSONObject("{\"MPG\": [" + mpgJson + "] }");
            JSONArray categoriesArray = categoriesObject.optJSONArray("MPG");

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject mpgPost = categoriesArray.getJSONObject(i);

                VehicleData.mpgHighway = mpgPost.optString("highway");
                VehicleData.mpgCity = mpgPost.optString("city");

                cityMpgs = cityMpgs + " " + VehicleData.mpgCity;

            } //for (int i = 0; i < categoriesArray.length(); i++)

        } catch (JSONException | NullPointerException e) {
            //malformed or missing JSON is skipped:
        } //try - catch

        // The final stage: it fills the views and starts the equipment request.
        showVehicleDetails();

    } //void parseMpg()

} //public class MainActivity
