/*
 * Shows the activity_main3 layout and reads the "chartType" string extra from the launching
 * intent, which is null when the extra is absent.
 */
package com.dalnofen.vehiclesales;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

@Deprecated
public class MainActivity3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        String str = getIntent().getStringExtra("chartType");
    }

}
