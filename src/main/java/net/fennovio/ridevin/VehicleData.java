/*
 * Carries the decoded vehicle and every result list between screens; all members are static, so no
 * instance is ever made. StarScanActivity writes depositVinId and then starts SearchVinActivity,
 * and DataActualFabListener reads styleId when its button is tapped, so each screen sees whatever
 * was written last. reset clears only the lists, so a caller that wants a fresh vehicle has to
 * overwrite the strings itself. Because the state lives in static fields, it lasts as long as the
 * process and is shared by every activity at once.
 */
package net.fennovio.ridevin;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoded vehicle, shared by every screen through static fields. Strings start as "" so they
 * never show or query as "null". The lists gather one entry per parsed record and are emptied by
 * reset.
 */
public class VehicleData {

    // The vehicle from a VIN search
    public static String vin = "";
    /**
     * StarScanActivity stores a decoded barcode text here just before starting SearchVinActivity;
     * when no barcode is decoded it writes nothing, so an earlier VIN stays in place.
     */
    public static String depositVinId = "";
    public static String year = "";
    public static String yearId = "";
    /**
     * reset does not clear this, so after a second vehicle is searched it holds that search's
     * value only if something wrote it; otherwise the first vehicle's id remains.
     */
    public static String modelYearId = "";
    public static String make = "";
    public static String makeId = "";
    public static String makeName = "";
    public static String makeNiceName = "";
    public static String makeJson = "";
    public static String model = "";
    public static String modelId = "";
    public static String modelName = "";
    public static String modelNiceName = "";
    /**
     * DataActualFabListener reads this at tap time and passes it to fetchEquipment; before
     * anything sets it, the fetch gets the empty string.
     */
    public static String styleId = "";
    public static String styleName = "";
    public static String styleTrim = "";
    /**
     * styles and stylesJson are two independent fields; setting one does not change the other.
     */
    public static String styles = "";
    public static String stylesJson = "";
    public static String trim = "";
    /**
     * subModelName and submodelName differ only in letter case and are separate fields, as are
     * subModelNiceName and submodelNiceName; a write to one spelling is not seen through the
     * other.
     */
    public static String subModelName = "";
    public static String subModelNiceName = "";
    public static String submodelName = "";
    public static String submodelNiceName = "";
    public static String submodelBody = "";
    public static String body = "";
    public static String drivenWheels = "";
    public static String numOfDoors = "";
    /**
     * Prices are held as text, like every field here, so arithmetic on them needs parsing and must
     * handle the starting "".
     */
    public static String usedTmvRetail = "";
    public static String usedPrivateParty = "";
    public static String usedTradeIn = "";
    public static String market = "";
    public static String epaClass = "";
    public static String vehicleSize = "";
    public static String primaryBodyType = "";
    public static String vehicleStyle = "";
    public static String vehicleType = "";
    public static String mpgCity = "";
    public static String mpgHighway = "";

    // The vehicle handed to the engine screens
    public static String engineYear = "";
    /**
     * engineYear, engineMake, engineModel and engineTrim are separate from year, make, model and
     * trim above; filling one set leaves the other unchanged.
     */
    public static String engineMake = "";
    public static String engineModel = "";
    public static String engineTrim = "";

    // Equipment texts
    public static String equipmentJson = "";
    /**
     * equipmentJson, equipmentWrappedJson and AppState.equipmentJson are three distinct strings;
     * code that reads one does not see writes to another.
     */
    public static String equipmentWrappedJson = "";
    public static String equipmentText = "";
    public static String transmissionName = "";
    public static String lookAtText = "";

    // The car tapped in the notebook or the inspection book
    public static String modelNoteYear = "";
    /**
     * These fields are distinct from the VIN search fields above, so a write to either set leaves
     * the other as it was.
     */
    public static String modelNoteMake = "";
    public static String modelNoteModel = "";
    public static String modelNoteSubmodel = "";
    public static String modelNoteMakeId = "";
    public static String modelNoteStyleId = "";
    public static String storedSubmodel = "";

    // Styles of CarDetailsActivity
    public static List<String> carIds = new ArrayList<>();
    public static List<String> carNames = new ArrayList<>();
    public static List<String> submodels = new ArrayList<>();

    // Equipment of DataActualActivity and DamnitActivity
    public static List<String> curbWeights = new ArrayList<>();
    /**
     * horsepowerValues here, and horsepowerList and horsepowers further down, are three separate
     * lists for three screens; filling one leaves the others as they were.
     */
    public static List<String> attributeHorsepowers = new ArrayList<>();
    public static List<String> attributeTorques = new ArrayList<>();
    public static List<String> horsepowerValues = new ArrayList<>();
    public static List<String> torqueValues = new ArrayList<>();
    public static List<String> equipmentIds = new ArrayList<>();
    public static List<String> fuelTypes = new ArrayList<>();
    public static List<String> equipmentCodes = new ArrayList<>();
    public static List<String> lookAtItems = new ArrayList<>();

    // Equipment of EngineInfoActivity
    public static List<String> horsepowerList = new ArrayList<>();
    public static List<String> torqueList = new ArrayList<>();
    public static List<String> rpmHorsepowerList = new ArrayList<>();
    public static List<String> rpmTorqueList = new ArrayList<>();
    public static List<String> engineIdList = new ArrayList<>();
    public static List<String> cylinderList = new ArrayList<>();
    public static List<String> sizeList = new ArrayList<>();
    public static List<String> configurationList = new ArrayList<>();
    public static List<String> fuelTypeList = new ArrayList<>();
    public static List<String> codeList = new ArrayList<>();
    public static List<String> curbWeightList = new ArrayList<>();
    public static List<String> turningRadiusList = new ArrayList<>();
    public static List<String> cityMpgList = new ArrayList<>();
    public static List<String> highwayMpgList = new ArrayList<>();
    public static List<String> fuelCapacityList = new ArrayList<>();
    public static List<String> wheelbaseList = new ArrayList<>();
    public static List<String> lengthList = new ArrayList<>();
    public static List<String> heightList = new ArrayList<>();
    public static List<String> widthList = new ArrayList<>();

    // Equipment of EngineActivity
    public static List<String> horsepowers = new ArrayList<>();
    public static List<String> torques = new ArrayList<>();
    public static List<String> rpmHorsepowers = new ArrayList<>();
    public static List<String> rpmTorques = new ArrayList<>();
    public static List<String> engineIds = new ArrayList<>();
    public static List<String> cylinders = new ArrayList<>();
    public static List<String> sizes = new ArrayList<>();
    public static List<String> configurations = new ArrayList<>();
    public static List<String> engineCodes = new ArrayList<>();
    public static List<String> cityMpg = new ArrayList<>();
    public static List<String> highwayMpg = new ArrayList<>();
    public static List<String> capacities = new ArrayList<>();

    // Recalls of RecallListActivity
    public static List<String> recallIds = new ArrayList<>();
    public static List<String> recallNumbers = new ArrayList<>();
    public static List<String> componentDescriptions = new ArrayList<>();
    public static List<String> manufacturerRecallNumbers = new ArrayList<>();
    public static List<String> manufacturedFromDates = new ArrayList<>();
    public static List<String> manufacturedToDates = new ArrayList<>();
    public static List<String> ownerNotificationDates = new ArrayList<>();
    public static List<String> vehiclesAffectedCounts = new ArrayList<>();
    public static List<String> influencedByList = new ArrayList<>();
    /**
     * This is a different list from AppState.defectConsequences, which has the same name;
     * VehicleData.reset clears only this one.
     */
    public static List<String> defectConsequences = new ArrayList<>();
    public static List<String> correctiveActions = new ArrayList<>();
    public static List<String> defectDescriptions = new ArrayList<>();

    // Maintenance of MaintenanceActivity
    public static List<String> maintenanceIds = new ArrayList<>();
    public static List<String> transmissionCodes = new ArrayList<>();
    public static List<String> intervalMileages = new ArrayList<>();
    public static List<String> intervalMonths = new ArrayList<>();
    public static List<String> frequencies = new ArrayList<>();
    public static List<String> actions = new ArrayList<>();
    /**
     * items belongs to the maintenance group despite its general name, and reset clears it along
     * with the rest of that group.
     */
    public static List<String> items = new ArrayList<>();
    public static List<String> itemDescriptions = new ArrayList<>();
    public static List<String> laborUnits = new ArrayList<>();
    public static List<String> partUnits = new ArrayList<>();
    public static List<String> driveTypes = new ArrayList<>();

    /**
     * Empties every list, so the next screen's results do not pile onto old ones. The string
     * fields stay, so the decoded vehicle's ids (styleId, modelYearId, makeId, ...) are still
     * there for the screens opened afterwards.
     */
    public static void reset() {
        // Clears each list in place rather than replacing it, so any adapter or caller holding a
        // reference to one of them sees it become empty too.
        carIds.clear();
        carNames.clear();
        submodels.clear();

        curbWeights.clear();
        attributeHorsepowers.clear();
        attributeTorques.clear();
        horsepowerValues.clear();
        torqueValues.clear();
        equipmentIds.clear();
        fuelTypes.clear();
        equipmentCodes.clear();
        lookAtItems.clear();

        // Clearing the EngineInfoActivity group here means a later fetch starts from size zero, so
        // the first record added afterwards sits at index 0 rather than behind old entries.
        horsepowerList.clear();
        torqueList.clear();
        rpmHorsepowerList.clear();
        rpmTorqueList.clear();
        engineIdList.clear();
        cylinderList.clear();
        sizeList.clear();
        configurationList.clear();
        fuelTypeList.clear();
        codeList.clear();
        curbWeightList.clear();
        turningRadiusList.clear();
        cityMpgList.clear();
        highwayMpgList.clear();
        fuelCapacityList.clear();
        wheelbaseList.clear();
        lengthList.clear();
        heightList.clear();
        widthList.clear();

        // The EngineActivity group is cleared along with the others even when only one screen is
        // in use, so calling reset before one screen's fetch also empties every other screen's
        // results.
        horsepowers.clear();
        torques.clear();
        rpmHorsepowers.clear();
        rpmTorques.clear();
        engineIds.clear();
        cylinders.clear();
        sizes.clear();
        configurations.clear();
        engineCodes.clear();
        cityMpg.clear();
        highwayMpg.clear();
        capacities.clear();

        recallIds.clear();
        recallNumbers.clear();
        componentDescriptions.clear();
        manufacturerRecallNumbers.clear();
        manufacturedFromDates.clear();
        manufacturedToDates.clear();
        ownerNotificationDates.clear();
        vehiclesAffectedCounts.clear();
        influencedByList.clear();
        defectConsequences.clear();
        correctiveActions.clear();
        defectDescriptions.clear();

        // The maintenance group comes last; any list added to the fields above also needs a clear
        // call here, or its entries will outlive reset.
        maintenanceIds.clear();
        transmissionCodes.clear();
        intervalMileages.clear();
        intervalMonths.clear();
        frequencies.clear();
        actions.clear();
        items.clear();
        itemDescriptions.clear();
        laborUnits.clear();
        partUnits.clear();
        // The string fields are not touched; styleId, for example, keeps its value, so a fetch
        // started after reset still queries the same style.
        driveTypes.clear();
    }
}
