/*
 * Hosts one SelectLineFragment. The static starters put the address type into the intent, plus
 * either passenger coordinates or an origin uuid, and optionally a start type. onCreate reads
 * those extras back and picks the matching fragment factory. onAttachFragment keeps a reference to
 * any attached SelectLineFragment so the fragment is not added twice.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.AddressType;

public class SelectLineActivity extends PortraitBaseActivity {

    SelectLineFragment fragment;

    public static void startWithCoords(Context context,
                                     AddressType addressType, Double lat, Double lng) {
        Intent starter = new Intent(context, SelectLineActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        starter.putExtra("PAX_LAT", lat);
        starter.putExtra("PAX_LNG", lng);
        context.startActivity(starter);
    }

    public static void startWithCoordsAndType(Context context,
                                              AddressType addressType, Double lat, Double lng, String startType) {
        Intent starter = new Intent(context, SelectLineActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        starter.putExtra("PAX_LAT", lat);
        starter.putExtra("PAX_LNG", lng);
        starter.putExtra("START_TYPE", startType);
        context.startActivity(starter);
    }

    public static void startWithOriginUuid(Context context, AddressType addressType, String originUuid) {
        Intent starter = new Intent(context, SelectLineActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        starter.putExtra("ORIGIN_UUID", originUuid);
        context.startActivity(starter);
    }

    /**
     * The uuid is stored under the limit-dest key rather than ORIGIN_UUID; onCreate reads that key
     * only when the start type is select-city or goods-address, so in that path the ORIGIN_UUID
     * extra is null.
     */
    public static void startWithOriginUuidAndType(Context context, AddressType addressType, String originUuid,
                                                  String startType) {
        Intent starter = new Intent(context, SelectLineActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        starter.putExtra("START_TYPE", startType);
        starter.putExtra("KEY_ORIGIN_UUID_LIMIT_DEST", originUuid);
        context.startActivity(starter);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_line);

        // On recreation, super.onCreate re-attaches the saved fragment and onAttachFragment stores
        // it, so this check skips adding a second copy.
        if(fragment == null){
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            if(addressType == AddressType.ORIGIN){
                // Missing coordinate extras fall back to 0.
                double lat = getIntent().getDoubleExtra("PAX_LAT", 0);
                double lng = getIntent().getDoubleExtra("PAX_LNG", 0);
                String startType = getIntent().getStringExtra("START_TYPE");
                // Only these two start types are forwarded to the fragment; any other value,
                // including null, uses the plain factory.
                if ("START_TYPE_SELECT_CITY".equals(startType) || "START_TYPE_GOODS_ADDRESS".equals(startType))
                    fragment = SelectLineFragment.newInstanceWithStartType(addressType, lat, lng, startType);
                else fragment = SelectLineFragment.newInstance(addressType, lat, lng);
            }else {
                // Every address type other than ORIGIN takes the uuid path.
                String originUuid = getIntent().getStringExtra("ORIGIN_UUID");
                String startType = getIntent().getStringExtra("START_TYPE");
                if ("START_TYPE_SELECT_CITY".equals(startType) || "START_TYPE_GOODS_ADDRESS".equals(startType))
                    fragment = SelectLineFragment.newInstanceWithOriginUuidAndType(addressType, originUuid, getIntent().getStringExtra("KEY_ORIGIN_UUID_LIMIT_DEST"), startType);
                else fragment = SelectLineFragment.newInstanceWithOriginUuid(addressType, originUuid);
            }
            addFragment(R.id.fragment_container, fragment);
        }
	}

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof SelectLineFragment){
            this.fragment = (SelectLineFragment) fragment;
        }
    }
}
