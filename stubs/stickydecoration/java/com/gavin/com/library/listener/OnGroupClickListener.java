/*
 * Stand-in for StickyDecoration (com.gavin.com.library.listener.OnGroupClickListener), written
 * from this app's calls only: a tap on a drawn group header, with the group's first position and
 * the id of the header view tapped.
 */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    void onClick(int position, int id);
}
