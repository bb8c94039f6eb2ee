package cn.zalnovan.serviceworker.bean;

import cn.zalnovan.serviceworker.base.BaseBean;

/**
 * @Description: 接单开关
 */

public class HomeBean extends BaseBean {
    /**
     * The answer to update_receive_switch carries no data; HomeFragment.getDataSucc reads nothing
     * from it.
     */
}
