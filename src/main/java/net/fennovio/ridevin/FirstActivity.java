/*
 * Start screen of the app. onCreate sets up crash reporting, the layout and the toolbar, stores
 * the display size, and gives this activity to the listeners of two cards and the floating button.
 * openInMarket opens a store listing with the market scheme, or with the web store page if that
 * fails. onRestart calls VehicleData.reset each time the screen returns from being stopped.
 */
package net.fennovio.ridevin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Display;

public class FirstActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Pixel size of the default display, read once in onCreate; both stay 0 until then.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    private Intent buildUrlIntent(String url, String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, pkgName)));
        //FLAG_ACTIVITY_NEW_DOCUMENT (API 21) has the same value as FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        else
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    } //private Intent buildUrlIntent

    /**
     * If no installed app handles the market URI, startActivity throws ActivityNotFoundException
     * and the same package is opened through the web URL; a failure there is not caught.
     */
    public void openInMarket(String pkgName) {
        try {
            //tries the market app:
            startActivity(buildUrlIntent("market://details", pkgName));
        } catch (ActivityNotFoundException e) {
            //falls back to the store web page:
            startActivity(buildUrlIntent("http://play.google.com/store/apps/details", pkgName));
        }
    } //public void openInMarket

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_first);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        CardView search = (CardView) findViewById(R.id.cvVinSearch);
        search.setOnClickListener(new FirstSearchVinClickListener(this));

        CardView pick = (CardView) findViewById(R.id.cvModelSearch);
        pick.setOnClickListener(new FirstPickYearClickListener(this));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new FirstRateClickListener(this));

    } //protected void onCreate

    @Override
    protected void onRestart() {
        super.onRestart();

        VehicleData.reset();
    } //protected void onRestart

} //public class FirstActivity
