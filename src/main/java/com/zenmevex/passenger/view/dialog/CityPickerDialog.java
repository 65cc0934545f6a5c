/*
 * Loads a province, city and area hierarchy from the city.json asset and shows it on three
 * cascading wheels in a bottom dialog. create() must run before show(): it builds the dialog,
 * reads and parses the JSON into the provinces array and the cityMap and areaMap lookups, attaches
 * adapters and listeners, and sets the initial rows. Turning the province wheel rebuilds the city
 * wheel, which in turn rebuilds the area wheel, while currentProvince, currentCity and currentArea
 * follow these changes. Confirm joins the current names into one string for the listener, and both
 * buttons close the dialog.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.view.picker.adapter.ArrayWheelAdapter;
import com.zenmevex.view.wheel.scroll.OnWheelChangedListener;
import com.zenmevex.view.wheel.scroll.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerDialog implements OnWheelChangedListener, View.OnClickListener{
    private Context context;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;
    private String[] provinces;
    /**
     * City names per province name; a province without a "c" array has no entry.
     */
    private Map<String, String[]> cityMap = new HashMap<>();
    /**
     * Area names keyed by city name alone, so a later city with the same name replaces the earlier
     * one's areas; a city without an "a" array has no entry.
     */
    private Map<String, String[]> areaMap = new HashMap<>();
    private Dialog dialog;
    private Display display;
    private CityPickListener listener;

    /**
     * Parsed asset content; held only between loadCityJson and parseCityJson.
     */
    private JSONObject cityJson;
    private String currentProvince, currentCity, currentArea;//当前的省市
    /**
     * Names to preselect; when null or not found, indexOfItem picks row 0.
     */
    private String savedProvince, savedCity, savedArea;//初始选中的省市区

    public CityPickerDialog(Context context) {
        this.context = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
    }

    /**
     * Fills provinces, cityMap and areaMap from the "citylist" array; a JSONException stops
     * parsing and keeps whatever was filled so far.
     */
    private void parseCityJson() {
        try {
            JSONArray provinceArray = cityJson.getJSONArray("citylist");
            provinces = new String[provinceArray.length()];
            for (int i = 0; i < provinceArray.length(); i++) {
                //分析省
                JSONObject provinceObj = provinceArray.getJSONObject(i);
                String province = provinceObj.getString("p");
                provinces[i] = province;
                //分析省下面的市
                JSONArray cityArray;
                try {
                    cityArray = provinceObj.getJSONArray("c");
                } catch (Exception e) {
                    // A province without cities keeps its slot in provinces but gets no cityMap
                    // entry.
                    continue;
                }
                String[] cities = new String[cityArray.length()];
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObj = cityArray.getJSONObject(j);
                    String city = cityObj.getString("n");
                    cities[j] = city;
                    //分析市下面的区
                    JSONArray areaArray;
                    try {
                        areaArray = cityObj.getJSONArray("a");
                    }catch(Exception e){
                        continue;
                    }
                    String[] areas = new String[areaArray.length()];
                    for (int k = 0; k < areaArray.length(); k++) {
                        JSONObject areaObj = areaArray.getJSONObject(k);
                        String area = areaObj.getString("s");
                        areas[k] = area;
                    }
                    areaMap.put(city, areas);
                }
                cityMap.put(province, cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Drops the JSON tree once the arrays and maps hold the data.
        cityJson = null;
    }

    /**
     * Reads the whole asset line by line into one string; on an I/O or parse error cityJson stays
     * null.
     */
    private void loadCityJson() {
        try {
            StringBuffer buffer = new StringBuffer();
            InputStream inputStream = context.getAssets().open("city.json");
            InputStreamReader inputReader = new InputStreamReader(inputStream);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                buffer.append(line + "\r\n");
            bufReader.close();

            cityJson = new JSONObject(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas(int cityCur) {
        try{
            // A failing lookup, such as a province with no cityMap entry, is swallowed and the
            // area wheel keeps its previous content.
            currentCity = cityMap.get(currentProvince)[cityCur];
            String areas[] = areaMap.get(currentCity);
            if (areas == null) {
                // A one-element blank array keeps the wheel non-empty when the city has no areas.
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
            int index = indexOfItem(savedArea, areas);
            areaWheel.setCurrentItem(index);
            currentArea = areas[index];
        }catch(Exception e){

        }
    }

    /**
     * 初始化选定地区的信息
     */
    private void initSelection() {
        // Province, then city, then area, because each lookup needs the name chosen above it.
        int index = indexOfItem(savedProvince, provinces);
        provinceWheel.setCurrentItem(index);

        currentProvince = provinces[index];
        String cities[] = cityMap.get(currentProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        index = indexOfItem(savedCity, cities);
        cityWheel.setCurrentItem(index);

        updateAreas(index);
    }

    /**
     * Linear search by equals; returns 0 when absent, so an unknown or null name selects the first
     * row.
     */
    private int indexOfItem(String item, String[] arr) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(item)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreaWheel() {
        try{
            // Despite the name provinceCur, this is the city wheel's row.
            int provinceCur = cityWheel.getCurrentItem();
            String[] cities = cityMap.get(currentProvince);
            currentCity = cities != null ? cities[provinceCur] : "";

            String areas[] = areaMap.get(currentCity);
            if (areas == null) {
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
            // Always resets to the first area; if the city has no areas the next line throws,
            // which is swallowed, and currentArea keeps the value onChanged set.
            areaWheel.setCurrentItem(0);
            currentArea = areaMap.get(currentCity)[0];


        }catch (Exception e){

        }
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCityWheel() {
        int pCurrent = provinceWheel.getCurrentItem();
        currentProvince = provinces[pCurrent];

        String[] cities = cityMap.get(currentProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        // A new province always starts at its first city, then the area wheel follows.
        cityWheel.setCurrentItem(0);
        updateAreaWheel();
    }

    @Override
    public void onChanged(WheelView view, int oldValue, int newValue) {
        if (view == provinceWheel) {//滑动省
            // Cleared first so a lookup that fails further down leaves empty names rather than
            // stale ones.
            currentCity = "";
            currentArea = "";
            updateCityWheel();
        } else if (view == cityWheel) {//滑动市
            currentArea = "";
            updateAreaWheel();
        } else if (view == areaWheel) {//滑动区
            try{
                // newValue is the new area row; a city without areas throws and is ignored.
                currentArea = areaMap.get(currentCity)[newValue];
            }catch(Exception e){

            }

        }
    }

    public CityPickerDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
        // Stretches the content to the screen width; the window sits at the bottom-left with no
        // offset.
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        WindowManager.LayoutParams params=window.getAttributes();
        params.x=0;
        params.y=0;
        window.setAttributes(params);

        TextView btnCancel= (TextView) dialog.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(this);
        TextView btnConfirm= (TextView) dialog.findViewById(R.id.tv_confirm);
        btnConfirm.setOnClickListener(this);

        // Must precede parseCityJson, which reads cityJson.
        loadCityJson();
        provinceWheel = (WheelView) dialog.findViewById(R.id.id_province);
        cityWheel = (WheelView) dialog.findViewById(R.id.id_city);
        areaWheel = (WheelView) dialog.findViewById(R.id.id_area);
        parseCityJson();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, provinces));

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);

        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        areaWheel.setVisibleItems(5);

        // Runs after adapters and listeners are attached, so the wheels show the saved or first
        // entries.
        initSelection();
        return this;
    }

    public CityPickerDialog setCityPickListener(CityPickListener listener){
        this.listener=listener;
        return this;
    }
    public void show() {
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        // Cancel closes without a callback; unknown views return before the dismiss below.
        switch (view.getId()){
            case R.id.tv_cancel:

                break;
            case R.id.tv_confirm:
                if(listener!=null){
                    // While currentArea is still null, only province and city are joined.
                    listener.onCitySelected(null!=currentArea?currentProvince+currentCity+currentArea:currentProvince+currentCity);
                }
                break;
            default:
                return;
        }
        dialog.dismiss();
    }

    public interface CityPickListener{
        void onCitySelected(String city);
    }
}
