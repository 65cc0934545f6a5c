/*
 * Hosts a single GoodsAddressFragment on a portrait screen. The three static starters put
 * different subsets of extras into an Intent. onCreate reads every key the fragment understands,
 * using false, 0.0 or null for absent ones, and passes them to GoodsAddressFragment.newInstance.
 * The fragment reference is set on first creation or through onAttachFragment, and activity
 * results are forwarded to it.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;

/**
 * @description 货的起点终点的选择
 */
public class GoodsAddressActivity extends PortraitBaseActivity {

    /**
     * Dereferenced in onActivityResult, so it must be set by then, either in onCreate or by
     * onAttachFragment.
     */
    private GoodsAddressFragment fragment;

    /**
     * 通过中心点跳转
     *
     * @param context    上下文
     * @param centerLat  中心点
     * @param centerLng  中心点
     * @param cityClosed 城市是否开通
     */
    public static void startWithCenter(Context context, AddressType addressType, double centerLat,
                                       double centerLng, boolean cityClosed) {
        // Does not put CAR_TYPE or the area flags, so onCreate reads them as null and false.
        Intent intent = new Intent(context, GoodsAddressActivity.class);
        intent.putExtra(GoodsAddressFragment.ADDRESS_TYPE, addressType);
        intent.putExtra(GoodsAddressFragment.CENTER_LAT, centerLat);
        intent.putExtra(GoodsAddressFragment.CENTER_LNG, centerLng);
        intent.putExtra(GoodsAddressFragment.IS_CITY_CLOSE, cityClosed);
        context.startActivity(intent);
    }

    /**
     * 带起点区域标记跳转
     *
     * @param context      上下文
     * @param addressType  起点或终点
     * @param carTypeSweet 车型
     * @param isOriginArea 起点是否为区域
     * @param cityClosed   城市是否开通
     */
    public static void startForOriginArea(Context context, AddressType addressType, ServiceType carTypeSweet,
                                          boolean isOriginArea, boolean cityClosed) {
        // Puts no center coordinates, so the fragment receives 0.0 for both latitude and
        // longitude.
        Intent intent = new Intent(context, GoodsAddressActivity.class);
        intent.putExtra(GoodsAddressFragment.ADDRESS_TYPE, addressType);
        intent.putExtra(GoodsAddressFragment.CAR_TYPE, carTypeSweet);
        intent.putExtra(GoodsAddressFragment.IS_ORIGIN_AREA, isOriginArea);
        intent.putExtra(GoodsAddressFragment.IS_CITY_CLOSE, cityClosed);
        context.startActivity(intent);
    }

    public static void startForDestArea(Context context, AddressType addressType, ServiceType carTypeSweet, boolean isDestArea) {
        // Unlike the other starters, this one omits IS_CITY_CLOSE, so the fragment sees the city
        // as open (false). It also omits the center, which gives 0.0 and 0.0.
        Intent intent = new Intent(context, GoodsAddressActivity.class);
        intent.putExtra(GoodsAddressFragment.ADDRESS_TYPE, addressType);
        intent.putExtra(GoodsAddressFragment.CAR_TYPE, carTypeSweet);
        intent.putExtra(GoodsAddressFragment.IS_DEST_AREA, isDestArea);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded because the fragment reads request code 1 as a picked contact; the base class
        // handles the result first.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_address);

        // During recreation, fragments restored by super.onCreate reach onAttachFragment first and
        // set the field, so this check avoids adding a second copy.
        if (fragment == null) {
            // None of the three starters above puts DEFAULT_CITY, KEY_LIMIT_CITY or
            // KEY_TARGET_SITE_UUID, so these arrive as null when the screen is launched through
            // them.
            fragment = GoodsAddressFragment.newInstance(
                    (AddressType) getIntent().getSerializableExtra(GoodsAddressFragment.ADDRESS_TYPE),
                    (ServiceType) getIntent().getSerializableExtra(GoodsAddressFragment.CAR_TYPE),
                    getIntent().getStringExtra(GoodsAddressFragment.DEFAULT_CITY),
                    getIntent().getStringExtra(GoodsAddressFragment.KEY_LIMIT_CITY),
                    getIntent().getStringExtra(GoodsAddressFragment.KEY_TARGET_SITE_UUID),
                    getIntent().getBooleanExtra(GoodsAddressFragment.IS_CITY_CLOSE, false),
                    getIntent().getBooleanExtra(GoodsAddressFragment.IS_ORIGIN_AREA, false),
                    getIntent().getBooleanExtra(GoodsAddressFragment.IS_DEST_AREA, false),
                    getIntent().getDoubleExtra(GoodsAddressFragment.CENTER_LAT, 0.0),
                    getIntent().getDoubleExtra(GoodsAddressFragment.CENTER_LNG, 0.0)
            );

            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a GoodsAddressFragment is kept; any other fragment attached to this activity is
        // ignored.
        if (fragment instanceof GoodsAddressFragment) {
            this.fragment = (GoodsAddressFragment) fragment;
        }
    }
}
