/*
 * Stand-in for StickyDecoration (com.gavin.com.library.listener.PowerGroupListener), written from
 * this app's calls only: names the group of a list position and makes the view drawn as that
 * group's header (null: no header).
 */
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
