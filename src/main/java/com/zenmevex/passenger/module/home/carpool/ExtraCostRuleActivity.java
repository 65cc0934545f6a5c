/*
 * Shows the extra-cost rules: start launches this screen with no extras, and onCreate only
 * inflates activity_extra_cost_rule. Everything it shows comes from that layout.
 */
package com.zenmevex.passenger.module.home.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmevex.passenger.R;

public class ExtraCostRuleActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExtraCostRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_cost_rule);
    }
}
