/*
 * Two independent data callbacks: one receives the home page bean, the other the user info bean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.HomeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;

public interface HomeView extends BaseView {
    void getDataSucc(HomeBean data);

    void getUserInfo(UserInfoBean data);
}
