/*
 * Builds the about screen. onCreate styles two text blocks with padding converted from dp and
 * hands the poster image and the floating button to listener classes that receive this activity.
 * openStore sends the user to a store page for a package id: it tries the market: link first and
 * falls back to the web page, and buildMarketIntent builds both intents the same way.
 */
package net.fennovio.ridevin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    TextView aboutText;
    /**
     * Padding values in pixels, converted from dp in onCreate; they stay 0 until then.
     */
    int sidePadding;
    int topPadding;
    int bottomPadding;
    int smallPadding;

    private Intent buildMarketIntent(String scheme, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", scheme, id)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        return intent;

    } // End of buildMarketIntent

    /**
     * pkgName is the package id for the market link and for the web fallback.
     */
    public void openStore(String pkgName) {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles market:
            // links, and the catch then opens the web page. A failure of that second start is not
            // caught here.
            startActivity(buildMarketIntent("market://details", pkgName));
        } catch (ActivityNotFoundException anfe) {
            startActivity(buildMarketIntent("http://play.google.com/store/apps/details", pkgName));
        }

    } // End of openStore

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        android.support.v7.widget.Toolbar toolbar =
                (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Resources r = getApplicationContext().getResources();
        // applyDimension scales dp by screen density, and the int cast drops any fraction: at
        // density 1.5, 10 dp gives 15 and 3 dp gives 4 (from 4.5).
        sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());
        smallPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, r.getDisplayMetrics());
        topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, r.getDisplayMetrics());
        bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, r.getDisplayMetrics());
        aboutText = (TextView) findViewById(R.id.tvAbout);
        String appDescription = "This is app is a TrackLog.example support app, " +
                "TrackLog is a motorsports IMU app that records gravity data, " +
                "measuring how hard you accelerate, turn or stop and is a great suspension tuning tool. " +
                "It works best with an Arduino IMU but still gives you a horsepower estimate and speed graphs and maps without. " +
                "Tap the image above to get started!";
        aboutText.setText(appDescription);
        aboutText.setTextColor(getResources().getColor(R.color.colorAccent));
        aboutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The arguments are left, top, right, bottom, so left gets sidePadding and right and
        // bottom both get bottomPadding.
        aboutText.setPadding(sidePadding,topPadding,bottomPadding,bottomPadding);

        TextView tvMore = (TextView) findViewById(R.id.tvMore);
        tvMore.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMore.setPadding(sidePadding,topPadding,bottomPadding,bottomPadding);

        ImageView ivPoster = (ImageView) findViewById(R.id.ivPoster);
        ivPoster.setOnClickListener(new AboutRateClickListener(this));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new AboutHomeClickListener(this));

    } // End of onCreate
}
