// Stand-in for SmartRefreshLayout 1.x (not served): a refresh layout's states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None
}
