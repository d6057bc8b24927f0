/*
 * Shows the raw equipment JSON from AppState, then parses it and replaces that text with the names
 * and values of the standard tires' attributes. onCreate sets statusView before calling
 * parseEquipment, which ends by calling showAttributes, which writes to statusView; swapping that
 * order would leave statusView null. tireText and attributeText belong to the instance and start
 * empty, so each new screen starts from nothing.
 */
package net.fennovio.ridevin;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotUsedActivity extends AppCompatActivity {

    TextView statusView;

    String tireText = "";
    String attributeText = "";

    /*
    Attempts to parse the equipment JSON and collects the attributes of standard tires.
     */
    void parseEquipment() {

        try {

            String availability;
            String equipmentType;

            String moreStyle = "";

            // Malformed JSON throws here, and a missing equipment key makes the loop's length call
            // throw NullPointerException; either way nothing after the failing point is collected
            // and showAttributes still runs.
            JSONObject jsonObject = new JSONObject(AppState.equipmentJson);
            JSONArray jsonArray = jsonObject.optJSONArray("equipment");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);
                equipmentType = post1.optString("equipmentType");
                availability = post1.optString("availability");

                if (equipmentType.contains("ENGINE") && availability.contains("STANDARD")) {

                    String engineName = post1.optString("name");

                    moreStyle = moreStyle + availability + engineName
                            + equipmentType + post1.optString("fuelType") +
                            post1.optString("type") + post1.optString("code");

                }

                // Substring tests, so any type containing TIRES with any availability containing
                // STANDARD qualifies.
                if (equipmentType.contains("TIRES") && availability.contains("STANDARD")) {

                    String tireName = post1.optString("name");
                    String attributes = post1.optString("attributes");

                    // The attribute arrays of all standard tire entries are merged into the one
                    // array that showAttributes parses.
                    tireText = JsonText.joinArrays(tireText, attributes);

                }
            }

        } catch (JSONException e) {

            // Both catches only log a custom event and a Crashlytics line and let the method carry
            // on.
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

        showAttributes();

    }

    /**
     * Parses tireText as one JSON array of name and value objects and runs each pair together into
     * attributeText, for example Size and 17 give Size17.
     */
    void showAttributes() {

        try {

            String pre = "{\"attributes\": ";
            String post = " }";
            // With no tire found tireText is empty, the wrapped text {"attributes":  } is not
            // valid JSON, and the JSONException branch runs.
            String wrappedJson = pre + tireText + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);
            // A value that isn't an array yields null here and a caught NullPointerException at
            // the loop.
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

        // Runs after either outcome, replacing the raw JSON shown by onCreate with whatever
        // attributeText holds, possibly empty.
        statusView.setText(attributeText);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_used);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        statusView = (TextView) findViewById(R.id.tvTesting);

        statusView.setText(AppState.equipmentJson);
        // Runs synchronously, so all parsing happens on the main thread during onCreate.
        parseEquipment();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new NotUsedClickListener(this));

    }

}
