/*
 * Stand-in for update_app (com.vector.update_app.UpdateCallback), written from this app's calls
 * only: UpdateAppManager.checkNewApp calls onBefore, asks the update address, calls onAfter, then
 * parseJson on the answer and hasNewApp when it says "Yes", else noNewApp. noNewApp always gets a
 * non-null text (the reason).
 */
package com.vector.update_app;

public class UpdateCallback {

    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
