package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.MakeAdapter;
import net.fennovio.adapters.MakeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the models of a make. parseModels fills the AppState model lists, parseModelIds collects
 * each model's model-year id of the picked year, and buildItems shows them.
 */
public class PickModelActivity extends AppCompatActivity {

    public static RecyclerView recyclerView;
    public static Context appContext;

    public Handler handler = new Handler();
    public Runnable loadRunnable = new PickModelLoadRunnable(this);

    List items;

    TextView titleView;

    private void showAdapter() {
        MakeAdapter adapter = new MakeAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /*
    Attempts to parse the JSON received and format parts of the string to save in AppState
    for displaying on screen.
     */
    void parseModels() {

        String response = "";
        int size = AppState.makeModels.size();

        try {

            String pre = "{\"posts\": ";
            String post = " }";
            // modelsJson must be a single JSON array. Anything else throws, is silently caught,
            // and leaves the lists unchanged.
            String wrappedJson = pre + AppState.modelsJson + post;

            JSONObject jsonObject = new JSONObject(wrappedJson);

            JSONArray jsonArray = jsonObject.optJSONArray("posts");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject post1 = jsonArray.getJSONObject(i);

                String modelName = post1.optString("name");
                String niceName = post1.optString("niceName");
                String modelYears = post1.optString("years");

                response = response + " " + modelName;

                // Names, years and nice names are added together and stay the same length.
                AppState.modelNames.add(modelName);
                AppState.modelYears.add(modelYears);
                AppState.modelNiceNames.add(niceName);

            }

        } catch (JSONException e) {

        } catch (NullPointerException np) {

        }

        parseModelIds();

    }

    void parseModelIds() {

        String modelIdString = "";
        String pre = "{\"posts\": ";
        String post = " }";
        String wrappedJson;
        int size = AppState.modelNames.size();

        for (int x = 0; x < size; x++) {

            modelIdString = modelIdString + " ; " + AppState.modelNames.get(x)
                            + " : " + AppState.modelYears.get(x);

            // Each model has its own try. A bad "years" value adds no id for that model, and the
            // models after it then add none either, so no id is shown with another model's name.
            try {

                wrappedJson = pre + AppState.modelYears.get(x) + post;
                JSONObject jsonObject = new JSONObject(wrappedJson);
                JSONArray jsonArray = jsonObject.optJSONArray("posts");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject post1 = jsonArray.getJSONObject(i);
                    // optLong gives 0 when "id" is missing, so such an entry adds "0".
                    String id = String.valueOf(post1.optLong("id"));
                    // Only the first entry of the picked year adds its id, so each model adds one
                    // id and modelIds stays index-aligned with modelNames.
                    if (AppState.modelIds.size() == x && post1.optString("year").equals(AppState.selectedYear)) {
                        AppState.modelIds.add(id);
                    }

                }

            } catch (JSONException e) {

            } catch (NullPointerException npe) {

            }

        }

        // Exceptions from buildItems are only reported, and the adapter is then left unchanged.
        try {

            buildItems();

        } catch (IndexOutOfBoundsException e) {

            Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Index out of bounds").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20)
                    .putCustomAttribute("Model ID", "Model")
            );

        } catch (Exception e) {

            Answers.getInstance().logContentView(new com.crashlytics.android.answers.ContentViewEvent().putContentName("Exception").putContentType("modelIdOut").putContentId("09")
                    .putCustomAttribute("Model ID", 20)
                    .putCustomAttribute("Model ID", "Model")
            );

        }

    }

    void buildItems() {

        items = new ArrayList<>();

        // The loop is sized by modelIds, which is never longer than modelNames and modelNiceNames.
        int size = AppState.modelIds.size();

        String nice = "";

        for (int i = 0; i < size; i++) {

            nice = nice + " " + AppState.modelIds.get(i) + " " + AppState.modelNames.get(i);

            String name = AppState.modelNiceNames.get(i);
            String id = AppState.modelIds.get(i);
            int image = R.mipmap.ic_launcher;

            items.add(new MakeItem(name, id, image));

        }

        showAdapter();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_model);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleView = (TextView) findViewById(R.id.tvPickModel);

        appContext = getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(false);

        loadRunnable.run();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new PickModelMakeClickListener(this));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This clears the shared lists when the screen is returned to.
        AppState.reset();
    }

}
