/*
 * Hosts a SendWordFragment, passing the ServiceType given to start() through the "CAR_TYPE" intent
 * extra into the fragment's arguments.
 */
package com.zenmevex.passenger.module.sendword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.ServiceType;

public class SendWordActivity extends PortraitBaseActivity {
    SendWordFragment fragment;
    public static void start(Context context, ServiceType carType) {
        Intent starter = new Intent(context, SendWordActivity.class);
        starter.putExtra("CAR_TYPE",carType);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendword);
        // onAttachFragment stores any SendWordFragment attached to this activity, which lets this
        // check skip adding a second one when one is already attached.
        if (fragment == null) {
            fragment = SendWordFragment.newInstance((ServiceType) getIntent().getSerializableExtra("CAR_TYPE"));
            addFragment(R.id.fragment_container, fragment);
        }
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeping the reference here lets onCreate's null check see a fragment that was attached
        // before it ran.
        if (fragment instanceof SendWordFragment){
            this.fragment= (SendWordFragment) fragment;
        }
    }
}
