package cn.zalnovan.serviceworker.ui;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseNoDataActivity;

/**
 * 修改手机号
 */
public class UpdatePhoneActivity extends BaseNoDataActivity {

    @Override
    protected void initView() {
        // Only the title and back button are set; this screen has no other setup.
        setTitleWithBack("修改手机号",0);

    }

    @Override
    protected int setView() {
        return R.layout.activity_update_phone;
    }

}
