// Stand-in for com.yanzhenjie.permission.Action: the callback of an AndPermission request.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {

    /** permissions: all requested ones when granted, the refused ones when denied. */
    void onAction(List<String> permissions);
}
