/*
 * Shows an order's current service time and lets the user pick a new one from ServiceTimeDialog.
 * The new time is submitted through the presenter together with the id and type from the intent,
 * and success shows a toast and closes the screen.
 */
package cn.zalnovan.serviceworker.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.mvp.presenter.UpdateTimePresenter;
import cn.zalnovan.serviceworker.mvp.view.UpdateTimeView;
import cn.zalnovan.serviceworker.widget.ServiceTimeDialog;

/** 修改时间 */
public class UpdateTimeActivity extends BaseActivity<UpdateTimePresenter>
    implements UpdateTimeView {

  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.ll_time)
  LinearLayout llTime;
  @BindView(R.id.tv_submit)
  TextView tvCommit;
  String id;
  String type;
  /**
   * Set only by the picker, so it stays null until a time is chosen.
   */
  String time;
  /**
   * Shown when the screen opens but never submitted.
   */
  String initialTime;

  @Override
  protected UpdateTimePresenter initPresenter() {
    return new UpdateTimePresenter();
  }

  @Override
  protected void initView() {
    setTitleWithBack("修改时间", 0);
    id = getIntent().getStringExtra("id");
    type = getIntent().getStringExtra("type");
    initialTime = getIntent().getStringExtra("time");
    tvTime.setText(initialTime);
    // Each tap builds a new dialog, and the latest pick overwrites any earlier one.
    llTime.setOnClickListener(
        view -> {
          // 时间选择器
          new ServiceTimeDialog()
              .initOptionPicker(
                  getContext(),
                  new ServiceTimeDialog.ISeleteDataListener() {
                    @Override
                    public void seleteData(String pickedTime) {
                      // The submitted value and the label are updated from the same pick.
                      time = pickedTime;
                      tvTime.setText(pickedTime);
                    }
                  });
        });
    tvCommit.setOnClickListener(
        view -> {
          // Without a picked time the tap does nothing, so the initial time alone cannot be
          // submitted.
          if (!TextUtils.isEmpty(time)) {
            presenter.updateTime(getContext(), id, type, time);
          }
        });
  }

  @Override
  protected int setView() {
    return R.layout.activity_update_time;
  }

  @Override
  public void succUpdateTime() {
    toast("提交成功");
    finishActivity();
  }
}
