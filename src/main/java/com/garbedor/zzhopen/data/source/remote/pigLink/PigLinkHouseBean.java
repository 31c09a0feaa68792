/*
 * Declares an empty class with no fields and no methods; it carries no data.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class PigLinkHouseBean {
}
