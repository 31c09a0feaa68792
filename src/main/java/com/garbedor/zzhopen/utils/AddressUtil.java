/*
 * Builds a three-level province, city and area picker from the asset file app_province.json and
 * writes the chosen names into a TextView. init stores the context and starts a background thread
 * that parses the file into four parallel nested lists, which are swapped into the fields under
 * the object's lock. showDialog copies those lists under the same lock and hands them to an
 * OptionsPickerView, so it should come after init. If it runs before the thread finishes, the
 * picker gets the empty starting lists.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.garbedor.zzhopen.data.JsonBean;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * describe  地址选择
 * 调用  new AddressUtil().init(this).showDialog(tvCity);
 */

public class AddressUtil {

    private Context mContext;

    /**
     * Positions line up across the lists: options2Items.get(p) holds the city names of province p,
     * options3Items.get(p).get(c) holds the area names of city c, and areaCodes mirrors
     * options3Items with one integer per area name.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Integer>>> areaCodes = new ArrayList<>();

    private String mProvince;
    private String mCityName;
    private String mAreaName;

    /**
     * 初始化数据
     *
     * @param context 上下文
     */
    public AddressUtil init(Context context) {
        mContext = context;
        // Parsing runs off the calling thread, so init returns at once and the lists may still be
        // empty at that point.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
        return this;
    }

    /**
     * 展示城市选择器
     *
     * @param view 显示地址的View
     */
    public void showDialog(final TextView view) {
        final ArrayList<JsonBean> items1;
        final ArrayList<ArrayList<String>> items2;
        final ArrayList<ArrayList<ArrayList<String>>> items3;
        // Copying the references under the lock gives the listener one consistent set of lists,
        // even if the loader thread replaces the fields later.
        synchronized (this) {
            items1 = options1Items;
            items2 = options2Items;
            items3 = options3Items;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                JsonBean jsonBean = items1.get(options1);
                // The three positions index the same snapshot passed to setPicker. For example,
                // positions 1, 0, 2 read province 1, its first city and that city's third area.
                mProvince = jsonBean.getName();
                mCityName = items2.get(options1).get(options2);
                mAreaName = items3.get(options1).get(options2).get(options3);
                // The text shows the three names run together, while the tag stores them joined by
                // dashes.
                String province = mProvince + mCityName + mAreaName;
                view.setText(province);
                // 当前选择省市县名称
                view.setTag(mProvince + "-" + mCityName + "-" + mAreaName);
            }
        })
                .setSubCalSize(15)   //确定按钮文字大小
                .setTitleText("城市选择")   // 标题
                .setTitleBgColor(Color.WHITE)   // 标题背景颜色
                .setBgColor(Color.WHITE)   // 滚轮背景颜色
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(items1, items2, items3);//三级选择器
        pvOptions.show();
    }

    /**
     * 初始化json数据
     */
    private void initJsonData() {

        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(mContext, "app_province.json"));
        ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<Integer>>> codes = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> options2Items2 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items2 = new ArrayList<>();
            ArrayList<ArrayList<Integer>> options4Items2 = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                //添加上
                options2Items2.add(jsonBean.get(i).getCity().get(c).getName());

                ArrayList<String> options3Items3 = new ArrayList<>();
                ArrayList<Integer> options4Items3 = new ArrayList<>();

                // A city with a null or empty area list still gets one empty area name and one
                // fixed code, so the third wheel and the code list each hold an entry for it.
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    options3Items3.add("");
                    options4Items3.add(Integer.parseInt("0393"));

                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {
                        //该城市对应地区所有数据
                        String areaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getDictName();
                        int areaCode = jsonBean.get(i).getCity().get(c).getArea().get(d).getDictCode();

                        options3Items3.add(areaName);
                        options4Items3.add(areaCode);
                    }
                }
                options3Items2.add(options3Items3);
                options4Items2.add(options4Items3);
            }
            // Appends to the lists built by this call; the fields are replaced together once every
            // province has been read.
            items2.add(options2Items2);
            items3.add(options3Items2);
            codes.add(options4Items2);
        }
        // All four fields are assigned in one locked block, so showDialog cannot see a new
        // province list paired with old city or area lists.
        synchronized (this) {
            options1Items = jsonBean;
            options2Items = items2;
            options3Items = items3;
            areaCodes = codes;
        }
    }

    /**
     * json解析
     *
     * @param result json字符串
     * @return 解析出的省份列表
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // An empty or malformed string makes JSONArray throw, and the catch then returns
            // whatever was parsed before the failure, possibly an empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is re-serialized and mapped onto JsonBean by Gson. An element that
                // is not a JSON object gives null here, and the resulting exception ends the loop
                // early.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return detail;
    }
}
