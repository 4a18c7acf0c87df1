/*
 * Reads a JSON asset of states, each holding its cities as a nested JSON string, and builds the
 * lookup tables that a two-level province/city picker needs. The constructor parses the asset into
 * StateBean objects and parses each one's Cities text into its mList. initProvinceDatas must then
 * be called to fill provinces and cityMap and to seed currentProvince and currentCity from the
 * first state. The public fields are shared state that the picker dialog reads and writes
 * directly.
 */
package com.dormera.teacher.widget.area.city;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dormera.teacher.bean.StateBean;
import com.dormera.teacher.bean.StateCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载城市数据
 */
public class CityDataLoader {
    private Activity activity;
    private List<StateBean> states;

    public CityDataLoader(Activity activity) {
        this.activity = activity;
        loadStates();
    }

    private void loadStates() {
        // The asset text arrives with its lines joined and no separators, which parseArray accepts
        // because JSON does not depend on line breaks.
        states = JSON.parseArray(readTestJson(activity, "city.json"), StateBean.class);
        for (int i = 0; i < states.size(); i++) {
            List<StateCityBean> stateCityBeans = JSON.parseArray(states.get(i).Cities, StateCityBean.class);
            // When a state's Cities text parses to null, mList is left unchanged rather than being
            // overwritten.
            if (stateCityBeans != null){
                states.get(i).mList = stateCityBeans;
            }
        }
    }

    public String[] provinces;
    public Map<String, String[]> cityMap = new HashMap<>();

    public String selectedProvince = "";
    public String selectedCity = "";
    /**
     * States whose names repeat keep one entry each in provinces, but in cityMap the later state's
     * cities replace the earlier ones. For example, two states both named "A" give provinces of
     * length 2 and a single "A" key.
     */
    public void initProvinceDatas() {
        if (this.states != null && !this.states.isEmpty()) {
            this.currentProvince = this.states.get(0).State;
            List<StateCityBean> cityList = this.states.get(0).mList;
            if (cityList != null && !cityList.isEmpty()) {
                this.currentCity = cityList.get(0).city;
            }
        }
        provinces = new String[states.size()];
        for (int i = 0; i < states.size(); i++) {
            provinces[i] = states.get(i).State;
            List<StateCityBean> cityList = states.get(i).mList;
            // A state with an empty mList maps to a zero-length array, which the dialog checks
            // for.
            String[] cities = new String[cityList.size()];
            for (int j = 0; j < cityList.size(); j++) {
                cities[j] = cityList.get(j).city;
            }
            cityMap.put(states.get(i).State, cities);
        }
    }

    public String currentProvince;
    public String currentCity;

    /**
     * Reads the asset as UTF-8 line by line. If an exception is thrown, it is printed and the text
     * read up to that point is returned, so an asset that cannot be opened yields "".
     */
    public static String readTestJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        {
            try {
                InputStream is = context.getAssets().open(fileName);
                bf = new BufferedReader(new InputStreamReader(
                        is, "UTF-8"));
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // bf is still null if opening the asset failed before the reader was built.
                if (bf != null) {
                    try {
                        bf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
