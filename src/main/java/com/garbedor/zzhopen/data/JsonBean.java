/*
 * Models a three-level region tree. Each top-level entry has a name and a list of cities, each
 * city has a name and a list of areas, and each area has a display name and an integer code. Only
 * the top level implements IPickerViewData, so a picker built on these lists labels its first
 * column through getPickerViewText, while the lower levels are read through their getters.
 */
package com.garbedor.zzhopen.data;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class AreaBean {

            private String dictName;
            /**
             * This is an int, so an area whose code was never set reads as 0 rather than null.
             */
            private int dictCode;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public int getDictCode() {
                return dictCode;
            }

            public void setDictCode(int dictCode) {
                this.dictCode = dictCode;
            }
        }
    }
}
