/*
 * Screen where the user enters a price difference for an order and submits it. initView reads the
 * order number from the launching intent and sets the submit handler. The handler rejects an empty
 * amount and otherwise calls the presenter's submitPriceSpread. The presenter reports success
 * through succSubmitPriceSpread, which shows a toast and closes the screen.
 */
package cn.zalnovan.serviceworker.ui;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.mvp.presenter.PriceDifferencePresenter;
import cn.zalnovan.serviceworker.mvp.view.PriceDifferenceView;

public class PriceDifferenceActivity  extends BaseActivity<PriceDifferencePresenter> implements PriceDifferenceView {


    @BindView(R.id.et_cha)
    EditText etCha;
    @BindView(R.id.tv_bu)
    TextView tvBu;

    /**
     * Null if the launching intent carries no "order_no" extra. It is passed as-is to the
     * presenter.
     */
    public   String order_no;
    public String price;

    @Override
    protected int setView() {
        return R.layout.activity_price_difference;
    }

    @Override
    protected PriceDifferencePresenter initPresenter() {
        return new PriceDifferencePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("申请差价",1);
        order_no = getIntent().getStringExtra("order_no");
        tvBu.setOnClickListener(view -> {
            // Only emptiness is checked, and the text goes to the presenter exactly as typed.
            price = etCha.getText().toString();
            if (TextUtils.isEmpty(price)){
                toast("请输入差价金额");
                return;
            }
            presenter.submitPriceSpread(getContext(),order_no,price);
        });
    }


    @Override
    public void succSubmitPriceSpread() {
        toast("提交成功");
        finishActivity();
    }
}
