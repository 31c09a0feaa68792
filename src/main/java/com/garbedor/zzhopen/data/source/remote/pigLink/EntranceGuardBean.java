/*
 * Declares an empty type that has no fields, methods or state.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class EntranceGuardBean {
}
