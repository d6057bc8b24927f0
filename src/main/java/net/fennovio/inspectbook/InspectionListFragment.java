/*
 * Tab page that lists saved inspections below a card showing the selected car. Most of its state
 * is static: the inspections list, recyclerView, appContext and dbHelper are shared with
 * LoadInspectionsTask. That task fills the list from InspectionDbHelper, sets the card labels and
 * calls updateAdapter. The load runs in onViewCreated once the views are found, and again in each
 * onResume. loadModels, reached through SafeRefreshTask, swaps in an empty list and rebinds it.
 */
package net.fennovio.inspectbook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.fennovio.records.InspectNoteAdapter;
import net.fennovio.records.InspectionDbHelper;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

public class InspectionListFragment extends Fragment {

    /**
     * Static, so it points at the view from the most recent onViewCreated.
     */
    public static RecyclerView recyclerView;
    public static Context appContext;
    /**
     * Raw list of InspectNoteItem objects filled by LoadInspectionsTask. It is replaced by a new
     * list in onViewCreated and in loadModels.
     */
    public static List inspections;
    public static InspectionDbHelper dbHelper;
    TextView yearText, makeText, modelText, submodelText, vinText;
    public Handler handler = new Handler();
    /**
     * Built with this fragment. onViewCreated and onResume call run() directly, so the load
     * happens on the calling main thread.
     */
    public Runnable loadTask = new LoadInspectionsTask(this);
    public Handler refreshHandler = new Handler();
    /**
     * Wraps loadModels and logs any exception it throws.
     */
    public Runnable refreshTask = new SafeRefreshTask(this);

    CardView carCard;

    /**
     * Raw records from the last load, set by LoadInspectionsTask and read by its loop.
     */
    List models;

    /**
     * A new adapter is built on each call. recyclerView must already be assigned in
     * onViewCreated.
     */
    public static void updateAdapter() {

        InspectNoteAdapter noteAdapter = new InspectNoteAdapter(inspections);
        recyclerView.setAdapter(noteAdapter);
    }

    void loadModels() {

        // The display is emptied by pointing inspections at a new list; the old list object is not
        // touched.
        inspections = new ArrayList();
        String styleIdOut = String.valueOf(AppState.styleId);
        updateAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tab_inspection_list,
                container,
                false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A list must exist before loadTask runs, since the task calls clear on it.
        inspections = new ArrayList();
        // LoadInspectionsTask builds its database helper from this context.
        appContext = getActivity().getApplicationContext();

        // Must be found before loadTask runs, because updateAdapter sets an adapter on it.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);

        // Selected Car Card view
        carCard = (CardView) view.findViewById(R.id.cvCarInfo);
        // Selected Car TextViews
        yearText = (TextView) view.findViewById(R.id.tvSelectedCarYear);
        // These labels must all be found before loadTask runs, since the task writes their text.
        makeText = (TextView) view.findViewById(R.id.tvSelectedCarMake);
        modelText = (TextView) view.findViewById(R.id.tvSelectedCarModel);
        submodelText = (TextView) view.findViewById(R.id.tvSelectedCarSubmodel);
        vinText = (TextView) view.findViewById(R.id.tvSelectedCarVin);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(mLayoutManager);
        // false because the number of rows changes from load to load.
        recyclerView.setHasFixedSize(false);

        String currentDateTimeString = DateFormat.format("E MM-dd-yyyy hh:mm:ss", new Date()).toString();

        // First load, after every view the task touches has been assigned.
        loadTask.run();
        // App data directory path on external storage
        String app_data_dir = "";
        // getDataDirectory can throw NameNotFoundException; a failure leaves app_data_dir at its
        // initial value.
        try {
            app_data_dir = getDataDirectory(appContext);
        } catch (Exception e) {
        }
        String app_dir_name = app_data_dir + "";
        String sdcard_path = Environment.getExternalStorageDirectory().toString();
        String string_path = sdcard_path + app_dir_name;
    }

    public String getDataDirectory(Context context)
            throws PackageManager.NameNotFoundException {
        // Asks the PackageManager for this package's info, with no extra flags, and returns its
        // applicationInfo.dataDir.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reloads on each resume, so records saved on other screens show when the user returns.
        loadTask.run();
    }

}
