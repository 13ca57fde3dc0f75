package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for the sticky-decoration library's group listener (no registry serves the library):
 * the group an item position belongs to, and the header view drawn for it.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
