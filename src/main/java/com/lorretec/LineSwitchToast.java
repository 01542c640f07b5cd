/*
 * Callback that opens the home screen from the fragment's context via ActivityNavigator.startHome,
 * then shows a fixed toast message, and always returns null.
 */
package com.lorretec;

import com.blankj.utilcode.util.ToastUtils;

public final class LineSwitchToast implements NoArgFunction {
    public LineSwitchToast(HomePageFragment homePage) {
        this.homePage = homePage;
    }
    public final HomePageFragment homePage;

    @Override
    public final Object invoke() {
        ActivityNavigator.startHome(this.homePage.getContext(), false, true);
        ToastUtils toastUtils = new ToastUtils();
        toastUtils.show("线路已切换，若加载数据失败可尝试切换首页数据源或者再次切换线路");
        return null;
    }
}
