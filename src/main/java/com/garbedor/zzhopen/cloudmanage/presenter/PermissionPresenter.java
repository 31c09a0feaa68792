/*
 * Presenter class with no fields or methods in the shown code.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

public class PermissionPresenter {
}
