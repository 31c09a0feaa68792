package com.garbedor.zzhopen.utils.cn;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

/**
 * Wraps data with the key that orders its Chinese text by pinyin (the Chinese collation).
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {

    public final T data;
    private final CollationKey key;

    CNPinyin(T data, Collator collator) {
        this.data = data;
        String chinese = data == null ? null : data.chinese();
        this.key = collator.getCollationKey(chinese == null ? "" : chinese);
    }

    static Collator newCollator() {
        return Collator.getInstance(Locale.CHINA);
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        return key.compareTo(other.key);
    }
}
