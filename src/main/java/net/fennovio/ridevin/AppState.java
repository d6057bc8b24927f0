package net.fennovio.ridevin;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user picked and the lists the pick, bulletin, recall and tire screens fill, shared
 * through static fields. Strings start as "" so they never show or query as "null". The lists are
 * emptied by reset.
 */
public class AppState {

    // The Edmunds API's address; the system property edmunds.url points the app at another one
    public static String apiUrl = System.getProperty("edmunds.url", "https://api.edmunds.com");

    private static RequestQueue requestQueue;

    /**
     * The app's one request queue, on the application context: a queue for each request would
     * start worker threads that nothing stops.
     */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    // Year, make, model and engine picked in the lists
    public static String selectedYear = "";
    public static String selectedMakeId = "";
    public static String selectedMakeName = "";
    public static int selectedMakeIndex;
    public static String selectedModelId = "";
    public static String selectedModelName = "";
    public static String selectedEngineId = "";
    public static String selectedEngineName = "";
    public static String modelId = "";
    public static String modelYearId = "";
    public static String engineId = "";
    public static String modelsJson = "";
    public static String equipmentJson = "";

    // The car in the notebook and the inspection book
    public static int rideId;
    public static String carId = "";
    public static String myId = "";
    public static String vin = "";
    public static String year = "";
    public static String make = "";
    public static String model = "";
    public static String submodel = "";
    public static String trim = "";
    public static String makeId = "";
    public static String styleId = "";
    public static String modelName = "";
    public static String searchModelName = "";
    public static String selectedMake = "";
    public static String selectedModel = "";
    public static String selectedSubmodel = "";
    public static String selectedPart = "";
    public static int itemCount;
    public static int recordCount;

    /**
     * Set once a VIN search has shown its cards.
     */
    public static boolean searchVinDone;

    // Makes and models of PickMakeActivity and PickModelActivity
    public static List<String> makeNames = new ArrayList<>();
    public static List<String> makeNiceNames = new ArrayList<>();
    public static List<String> makeModels = new ArrayList<>();
    public static List<String> makeIds = new ArrayList<>();
    public static List<String> modelNames = new ArrayList<>();
    public static List<String> modelNiceNames = new ArrayList<>();
    public static List<String> modelYears = new ArrayList<>();
    public static List<String> modelIds = new ArrayList<>();

    // Bulletins of ServiceBulletinActivity
    public static List<String> bulletinIds = new ArrayList<>();
    public static List<String> bulletinNumbers = new ArrayList<>();
    public static List<String> bulletinDateMonths = new ArrayList<>();
    public static List<String> bulletinDates = new ArrayList<>();
    public static List<String> bulletinComponentNumbers = new ArrayList<>();
    public static List<String> bulletinComponentDescriptions = new ArrayList<>();
    public static List<String> bulletinNhtsaItemNumbers = new ArrayList<>();
    public static List<String> bulletinModelYearIds = new ArrayList<>();
    public static List<String> bulletinSummaryTexts = new ArrayList<>();

    // Recalls of RecallActivity
    public static List<String> defectConsequences = new ArrayList<>();

    // Tires of MoreDetailsActivity
    public static List<String> tireAttributes = new ArrayList<>();
    public static List<String> tireNames = new ArrayList<>();
    public static List<String> tireValues = new ArrayList<>();

    /**
     * Empties every list, so new results do not pile onto old ones. The picked values and ids
     * stay.
     */
    public static void reset() {
        makeNames.clear();
        makeNiceNames.clear();
        makeModels.clear();
        makeIds.clear();
        modelNames.clear();
        modelNiceNames.clear();
        modelYears.clear();
        modelIds.clear();

        bulletinIds.clear();
        bulletinNumbers.clear();
        bulletinDateMonths.clear();
        bulletinDates.clear();
        bulletinComponentNumbers.clear();
        bulletinComponentDescriptions.clear();
        bulletinNhtsaItemNumbers.clear();
        bulletinModelYearIds.clear();
        bulletinSummaryTexts.clear();

        defectConsequences.clear();

        tireAttributes.clear();
        tireNames.clear();
        tireValues.clear();
    }
}
