package net.fennovio.records;

/**
 * The car and the filters that the notebook and inspection book screens show and query by,
 * shared through static fields. Strings start as "" so they never show as "null".
 */
public class SearchState {

    public static String vin = "";
    public static String year = "";
    public static String make = "";
    public static String model = "";
    public static String submodel = "";
    public static String modelDetail = "";

    // Texts around the car on the view screens
    public static String carTitle = "";
    public static String carInfo = "";
    public static String carInfoSuffix = "";
    public static String noteLabel = "";
    public static String noteText = "";
    public static String noteEnd = "";

    /**
     * True lists every inspection; false only those of AppState.carId.
     */
    public static boolean showAll;

    /**
     * True finds the notes by VIN; false by AppState.searchModelName.
     */
    public static boolean byVin;
}
