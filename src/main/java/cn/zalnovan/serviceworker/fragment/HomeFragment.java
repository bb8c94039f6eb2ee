/*
 * Hosts two tabbed child pages in a ViewPager and manages a receive switch, held as the string "0"
 * or "1" and shown by the is_kai icon. Once the view is built, presenter.memberInfo requests the
 * member record. getUserInfo copies its switch value into receive_switch, UrlConfig.isOpen and the
 * icon, then tells the current page to open or clear its data. Tapping the icon opens a confirm
 * dialog whose listeners call presenter.updateReceiveSwitch. getDataSucc flips receive_switch,
 * UrlConfig.isOpen and the icon, and notifies the current page the same way.
 */
package cn.zalnovan.serviceworker.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.base.BaseFragment;
import cn.zalnovan.serviceworker.bean.HomeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.presenter.HomePresenter;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.mvp.view.HomeView;
import cn.zalnovan.serviceworker.utils.ScreenUtils;
import cn.zalnovan.serviceworker.utils.StatusBarUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.is_kai)
    ImageView is_kai;
    /**
     * Local copy of the server switch, with "0" for off and "1" for on. It picks which dialog the
     * icon shows and which way getDataSucc flips. Any other value makes both the icon tap and
     * getDataSucc do nothing.
     */
    String receive_switch = "0";
    /**
     * Page at the ViewPager's current index, refreshed in both presenter callbacks before it is
     * told to open or clear its data.
     */
    Fragment currFragment;

    /**
     * Pages and titles are paired by index. The adapter and the bold-title loop both rely on the
     * two lists having equal length.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int setView() {
        return R.layout.frag_home;
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.StatusBarLightMode(getActivity());
        // 适配器
        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (titleList.size() > 0) {
            titleList.clear();
        }

        fragmentList.add(new NewTaskFragment());
        fragmentList.add(new SystemOrderFragment());
        titleList.add("新任务");
        titleList.add("系统派单");
        // Uses the child fragment manager, so the pages belong to this fragment rather than to its
        // activity.
        TablayoutFragmentAdapter adapter = new TablayoutFragmentAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(adapter);
        initMagicIndicator();
        // Requested after the pager has its adapter, since getUserInfo reads viewPager's current
        // item to pick the page to notify.
        presenter.memberInfo(getContext());

    }

    /**
     * Binds the tab strip to the pager and starts on page index 1 with its title bold. It keeps
     * exactly one bold title as pages change, and wires the is_kai tap to the on/off confirm
     * dialog.
     */
    private void initMagicIndicator() {
        slidingTabLayout.setViewPager(viewPager);
        // Tab and pager are both set to index 1 so the strip and the shown page agree from the
        // start; index 1 is the SystemOrderFragment page.
        slidingTabLayout.setCurrentTab(1);
        viewPager.setCurrentItem(1);
        int[] colors = {Color.parseColor("#4481EB"), Color.parseColor("#04BEFE")};

        slidingTabLayout.setIndicatorColors(colors);
        slidingTabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every title to normal before bolding the selected one. For example,
                // moving from page 1 to page 0 unbolds title 1 and bolds title 0.
                for (int i = 0; i < titleList.size(); i++) {
                    slidingTabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                slidingTabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dialog shown depends on receive_switch. At "0" it offers switching on, and its
        // confirm listener sends "1". At "1" it offers switching off and sends "0". The confirming
        // listener sits on the view with id close, the dismissing one on sure.
        is_kai.setOnClickListener(v -> {
            if (receive_switch.equals("0")) {
                // Dialog width is 200 less than the screen width that ScreenUtils reports, and the
                // dialog is centered.
                new BaseDialog.Builder(getContext()).
                        setContentView(R.layout.text_dialog_layout).
                        setWidth(ScreenUtils.getScreenWidth(getContext()) - 200)
                        .setAnimStyle(R.style.DialogBottomAnim).
                        setGravity(Gravity.CENTER)
                        .setText(R.id.text, "是否开启接单功能")
                        .setText(R.id.close, "是")
                        .setText(R.id.sure, "否")
                        .setOnClickListener(R.id.sure, new CancelOpenListener(this))
                        .setOnClickListener(R.id.close, new ConfirmOpenListener(this))
                        .create().show();
            } else if (receive_switch.equals("1")) {
                new BaseDialog.Builder(getContext()).
                        setContentView(R.layout.text_dialog_layout).
                        setWidth(ScreenUtils.getScreenWidth(getContext()) - 200)
                        .setAnimStyle(R.style.DialogBottomAnim).
                        setGravity(Gravity.CENTER)
                        .setText(R.id.text, "是否关闭接单功能")
                        .setText(R.id.close, "是")
                        .setText(R.id.sure, "否")
                        .setOnClickListener(R.id.sure, new CancelCloseListener(this))
                        .setOnClickListener(R.id.close, new ConfirmCloseListener(this))
                        .create().show();
            }


        });


    }

    @Override
    public void getDataSucc(HomeBean bean) {
        // Reads the page before flipping, so the page that is showing is the one that gets
        // openData or clearData.
        currFragment = fragmentList.get(viewPager.getCurrentItem());
        // The new state comes from flipping receive_switch, not from bean. For example, "0"
        // becomes "1", sets UrlConfig.isOpen true, shows icon_jie and calls openData on the
        // current page.
        if (receive_switch.equals("0")) {
            receive_switch = "1";
            toast("开启成功");
            UrlConfig.isOpen = true;
            is_kai.setImageResource(R.mipmap.icon_jie);
            if (currFragment instanceof NewTaskFragment) {
                ((NewTaskFragment) currFragment).openData();
            } else if (currFragment instanceof SystemOrderFragment) {
                ((SystemOrderFragment) currFragment).openData();
            }
        } else if (receive_switch.equals("1")) {
            // Reverse path: "1" becomes "0", isOpen turns false, the icon becomes icon_jie_un, and
            // the current page clears its data.
            receive_switch = "0";
            toast("关闭成功");
            UrlConfig.isOpen = false;
            is_kai.setImageResource(R.mipmap.icon_jie_un);
            if (currFragment instanceof NewTaskFragment) {
                ((NewTaskFragment) currFragment).clearData();
            } else if (currFragment instanceof SystemOrderFragment) {
                ((SystemOrderFragment) currFragment).clearData();
            }

        }


    }


    @Override
    public void getUserInfo(UserInfoBean bean) {
        currFragment = fragmentList.get(viewPager.getCurrentItem());
        // The switch value comes from the member record and must not be null, because equals is
        // called on it next.
        receive_switch = bean.getData().receive_switch;
        // isOpen is reset to false first and only set true in the "1" branch. Any value other than
        // "0" or "1" leaves it false and the icon unchanged.
        UrlConfig.isOpen = false;
        if (receive_switch.equals("0")) {
            is_kai.setImageResource(R.mipmap.icon_jie_un);
            // At "0" a prompt appears. Its close view opens a second yes/no dialog, whose close
            // view sends "1" through updateReceiveSwitch.
            new BaseDialog.Builder(getContext()).
                    setContentView(R.layout.text_dialog_layout).
                    setWidth(ScreenUtils.getScreenWidth(getContext()) - 200)
                    .setAnimStyle(R.style.DialogBottomAnim).
                    setGravity(Gravity.CENTER)
                    .setText(R.id.text, "已关闭接单功能，暂时无法结单")
                    .setText(R.id.close, "开始接单")
                    .setText(R.id.sure, "取消")
                    .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            new BaseDialog.Builder(getContext()).
                                    setContentView(R.layout.text_dialog_layout).
                                    setWidth(ScreenUtils.getScreenWidth(getContext()) - 200)
                                    .setAnimStyle(R.style.DialogBottomAnim).
                                    setGravity(Gravity.CENTER)
                                    .setText(R.id.text, "是否开启接单功能")
                                    .setText(R.id.close, "是")
                                    .setText(R.id.sure, "否")
                                    .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View v) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View v) {
                                            presenter.updateReceiveSwitch(getContext(), "1");
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            // Dismisses the outer prompt after the inner one is shown, so only the
                            // yes/no dialog stays on screen.
                            dialog.dismiss();
                        }
                    }).setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                @Override
                public void onClick(BaseDialog dialog, View v) {
                    dialog.dismiss();
                }
            }).create().show();

            // The current page is cleared right away, whether or not the prompt is ever answered.
            if (currFragment instanceof NewTaskFragment) {
                ((NewTaskFragment) currFragment).clearData();
            } else if (currFragment instanceof SystemOrderFragment) {
                ((SystemOrderFragment) currFragment).clearData();
            }
        } else if (receive_switch.equals("1")) {
            // At "1" the icon and UrlConfig.isOpen show the open state, and the current page loads
            // through openData.
            is_kai.setImageResource(R.mipmap.icon_jie);
            UrlConfig.isOpen = true;
            if (currFragment instanceof NewTaskFragment) {
                ((NewTaskFragment) currFragment).openData();
            } else if (currFragment instanceof SystemOrderFragment) {
                ((SystemOrderFragment) currFragment).openData();
            }
        }


    }
}
