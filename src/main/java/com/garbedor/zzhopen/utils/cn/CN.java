package com.garbedor.zzhopen.utils.cn;

/**
 * Something that has a Chinese text to sort by pinyin.
 */
public interface CN {
    String chinese();
}
