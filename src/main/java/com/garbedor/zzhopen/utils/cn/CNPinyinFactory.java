package com.garbedor.zzhopen.utils.cn;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pinyin-sortable wrappers of a list; Collections.sort then orders them by pinyin.
 */
public class CNPinyinFactory {

    private CNPinyinFactory() {
    }

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        Collator collator = CNPinyin.newCollator();
        for (T item : list) {
            result.add(new CNPinyin<>(item, collator));
        }
        return result;
    }
}
