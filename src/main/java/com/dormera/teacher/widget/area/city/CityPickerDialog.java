/*
 * Shows a full-width dialog anchored to the bottom of the screen with two linked wheels, one for a
 * province and one for its city. The choice is reported through CitySelectListener as "province
 * city". showDialog builds a fresh CityDataLoader and then calls initViews, which fills the
 * province wheel and calls updateCities to fill the city wheel. Wheel changes keep
 * dataLoader.currentProvince and currentCity in step, and the sure button sends them. The loader
 * must exist before initViews runs, because initViews calls initProvinceDatas on it.
 */
package com.dormera.teacher.widget.area.city;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.area.wheel.WheelChangedListener;
import com.dormera.teacher.widget.area.wheel.WheelView;
import com.dormera.teacher.widget.area.wheel.adapters.ArrayWheelAdapter;

/**
 * 城市选择对话框
 */
public class CityPickerDialog implements View.OnClickListener,WheelChangedListener{
    private Activity activity;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private TextView sureButton;
    private TextView cancelButton;
    private CitySelectListener listener;
    private AlertDialog dialog;

    private CityDataLoader dataLoader;

    public CityPickerDialog(Activity activity, CitySelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showDialog(){
        // A new loader on every show re-reads and re-parses the asset, so the selection always
        // starts again from the data's first state.
        dataLoader = new CityDataLoader(activity);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_city_select,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.Dialot_CitySelect);
        builder.setView(dialogView);

        // Runs before create(), so the wheels are populated before the dialog is shown.
        initViews(dialogView);

        dialog = builder.create();
        dialog.setView(dialogView);
        dialog.show();
        // The window's gravity and width are changed after show(), working on the window of the
        // dialog that is already displayed.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sets the dialog width to the display's full pixel width, so the bottom sheet spans the
        // screen.
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }

    private void initViews(View dialogView) {
        provinceWheel = (WheelView) dialogView.findViewById(R.id.id_province);
        cityWheel = (WheelView) dialogView.findViewById(R.id.id_city);

        sureButton = (TextView) dialogView.findViewById(R.id.select_city_sure);
        cancelButton = (TextView) dialogView.findViewById(R.id.select_city_cancel);

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // Must come before the adapter is built, because provinces is null until initProvinceDatas
        // fills it.
        dataLoader.initProvinceDatas();
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(activity, dataLoader.provinces);
        provinceWheel.setViewAdapter(arrayWheelAdapter);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);

        updateCities();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds the city wheel and resets the city to that province's first
        // entry.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel && dataLoader.cityMap.get(dataLoader.currentProvince).length > 0) {
            // The index is looked up in the city array of the province that updateCities last
            // stored in currentProvince. A province with no cities keeps the " " updateCities
            // stored.
            dataLoader.currentCity = dataLoader.cityMap.get(dataLoader.currentProvince)[newValue];
        }
    }

    /**
     * Makes the current province the selection and resets it to that province's first city. A
     * province with no cities stores a single space as the city and shows one blank row, so the
     * city wheel always has an item. Resetting the wheel to 0 keeps it matching currentCity.
     */
    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        dataLoader.currentProvince = dataLoader.provinces[pCurrent];
        if(dataLoader.cityMap.get(dataLoader.currentProvince).length <= 0){
            dataLoader.currentCity = " ";
        }else {
            dataLoader.currentCity = dataLoader.cityMap.get(dataLoader.currentProvince)[0];
        }
        String[] cities = dataLoader.cityMap.get(dataLoader.currentProvince);
        if (cities.length <= 0){
            // A placeholder row keeps the adapter non-empty. The stored city stays the single
            // space set above, not this empty string.
            cities = new String[]{""};
        }
        ArrayWheelAdapter<String> cityArrayWheelAdapter = new ArrayWheelAdapter<String>(activity, cities);
        cityWheel.setViewAdapter(cityArrayWheelAdapter);
        cityWheel.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses the dialog without calling the listener.
        switch (v.getId()){
            case R.id.select_city_cancel:
                dialog.dismiss();
                break;
            case R.id.select_city_sure:
                // The two values are joined by one space, so province "A" with city "B" gives "A
                // B". A province with no cities gives "A" followed by two spaces.
                listener.onSelectCity(dataLoader.currentProvince+" "+dataLoader.currentCity);
                dialog.dismiss();
                break;
        }
    }
}
