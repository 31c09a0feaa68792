package com.garbedor.zzhopen;

/**
 * 触发databing
 */
public class DataBindingTriggerClass {
}
