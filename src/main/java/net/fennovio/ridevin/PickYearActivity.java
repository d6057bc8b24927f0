/*
 * Shows a fixed list of model years in a RecyclerView: loadYears builds the rows and showAdapter
 * installs them. onCreate must assign recyclerView before anything calls showAdapter.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.YearAdapter;
import net.fennovio.adapters.YearItem;

public class PickYearActivity extends AppCompatActivity {

    /**
     * Static and shared across instances; each onCreate overwrites it.
     */
    public static RecyclerView recyclerView;
    public static Context appContext;

    public Handler handler = new Handler();
    public Runnable loadRunnable = new PickYearLoadRunnable(this);

    /**
     * Rows for the adapter; null until loadYears runs.
     */
    List items;

    private void showAdapter() {
        YearAdapter adapter = new YearAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds 27 rows, one per year from 1990 through 2016 in ascending order, each with an empty
     * second field; the list is recreated on every call, so repeated loads don't duplicate rows.
     */
    void loadYears() {

        items = new ArrayList<>();

        items.add(new YearItem("1990", ""));
        items.add(new YearItem("1991", ""));
        items.add(new YearItem("1992", ""));
        items.add(new YearItem("1993", ""));
        items.add(new YearItem("1994", ""));
        items.add(new YearItem("1995", ""));
        items.add(new YearItem("1996", ""));
        items.add(new YearItem("1997", ""));
        items.add(new YearItem("1998", ""));
        items.add(new YearItem("1999", ""));
        items.add(new YearItem("2000", ""));
        items.add(new YearItem("2001", ""));
        items.add(new YearItem("2002", ""));
        items.add(new YearItem("2003", ""));
        items.add(new YearItem("2004", ""));
        items.add(new YearItem("2005", ""));
        items.add(new YearItem("2006", ""));
        items.add(new YearItem("2007", ""));
        items.add(new YearItem("2008", ""));
        items.add(new YearItem("2009", ""));
        items.add(new YearItem("2010", ""));
        items.add(new YearItem("2011", ""));
        items.add(new YearItem("2012", ""));
        items.add(new YearItem("2013", ""));
        items.add(new YearItem("2014", ""));
        items.add(new YearItem("2015", ""));
        items.add(new YearItem("2016", ""));

        showAdapter();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_year);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(false);

        // Called directly, not posted through handler, so it runs synchronously after recyclerView
        // is set up.
        loadRunnable.run();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new PickYearHomeClickListener(this));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen from a stopped state resets the shared AppState before the
        // user picks again.
        AppState.reset();
    }

}
