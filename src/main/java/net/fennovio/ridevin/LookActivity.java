package net.fennovio.ridevin;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

public class LookActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView lookAtView = (TextView) findViewById(R.id.tvLookAt);
        // lookAtItems must hold at least one String before this screen opens. get(0) throws on an
        // empty list.
        lookAtView.setText(VehicleData.lookAtItems.get(0) + " !!!!!! " + VehicleData.lookAtText);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new LookFabClickListener(this));

    } //protected void onCreate

} //public class LookActivity
