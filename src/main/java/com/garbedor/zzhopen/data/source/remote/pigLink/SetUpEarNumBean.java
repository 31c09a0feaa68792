/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class SetUpEarNumBean {
}
