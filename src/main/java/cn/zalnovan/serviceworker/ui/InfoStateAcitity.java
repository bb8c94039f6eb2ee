/*
 * Fills the screen once, in initView, from three intent extras. check_status picks the rejected or
 * in-review text, reason fills the rejection line, and service_phone, when present, shows a
 * tappable contact line. Clicks either reopen the profile form or hand the number to the dialer.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseNoDataActivity;
import cn.zalnovan.serviceworker.databinding.ActivityInfoStateBinding;

/**
 * 审核状态 of the worker profile, opened from the profile tab: "1" under review, "3" rejected with
 * the reason. A rejected profile can be filled in again, and the regional service phone called.
 */
public class InfoStateAcitity extends BaseNoDataActivity implements View.OnClickListener {
    private ActivityInfoStateBinding binding;
    /**
     * Kept from the intent so the click handler can dial it.
     */
    private String service_phone;

    @Override
    protected int setView() {
        return R.layout.activity_info_state;
    }

    @Override
    protected void initView() {
        setTitleWithBack("审核状态", 0);
        binding = ActivityInfoStateBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        String check_status = getIntent().getStringExtra("check_status");
        service_phone = getIntent().getStringExtra("service_phone");
        // Only the exact string "3" counts as rejected; a missing or any other status shows the
        // in-review text.
        if ("3".equals(check_status)) {
            String reason = getIntent().getStringExtra("reason");
            binding.tvState.setText("审核失败");
            // An empty or missing reason shows 无 (none) instead of a blank.
            binding.tvStateM.setText("失败原因：" + (TextUtils.isEmpty(reason) ? "无" : reason));
            binding.tvC.setText("重新提交资料");
            binding.tvC.setVisibility(View.VISIBLE);
        } else {
            binding.tvState.setText("资料审核中");
            binding.tvStateM.setText("您的资料已提交，请耐心等待平台审核");
            // Hidden here, so the resubmit action can only be clicked for a rejected profile.
            binding.tvC.setVisibility(View.GONE);
        }
        // Only a rejected profile comes with the regional number.
        if (TextUtils.isEmpty(service_phone)) {
            binding.tvLx.setVisibility(View.GONE);
        } else {
            binding.tvLx.setText("联系客服：" + service_phone);
            binding.tvLx.setVisibility(View.VISIBLE);
        }
        binding.tvC.setOnClickListener(this);
        binding.tvLx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_c:
                startActivity(new Intent(getContext(), CompleteImformationActivity.class));
                // Finishing keeps this status screen off the back stack once the form is open.
                finish();
                break;
            case R.id.tv_lx:
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + service_phone));
                startActivity(intent);
                break;
        }
    }
}
