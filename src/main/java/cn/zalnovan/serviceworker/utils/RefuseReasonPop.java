package cn.zalnovan.serviceworker.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.RefuseReasonAdapter;
import cn.zalnovan.serviceworker.bean.RefuseReasonBean;
import cn.zalnovan.serviceworker.databinding.DialogRefuseReasonBinding;

import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * 拒绝接单理由弹窗: pick one of the server's reasons or type one (the typed text wins); the commit
 * hands the reason to the listener, which sends it and closes the popup.
 */
public class RefuseReasonPop extends BasePopupView {
    /**
     * Longest reason that can be typed; tv_text_num counts up to it.
     */
    private static final int MAX_NUM = 100;

    public interface OnCommitClickListener {
        void onCommitClick(String reason);
    }

    private OnCommitClickListener onCommitClickListener;
    private List<RefuseReasonBean.RefuseReasonData> list;
    private DialogRefuseReasonBinding binding;

    public RefuseReasonPop(Context context, OnCommitClickListener onCommitClickListener, List<RefuseReasonBean.RefuseReasonData> list) {
        super(context);
        this.onCommitClickListener = onCommitClickListener;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refuse_reason;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogRefuseReasonBinding.bind(getChildAt(0));
        final RefuseReasonAdapter adapter = new RefuseReasonAdapter(getContext(), list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NUM)});
        binding.tvTextNum.setText("0/" + MAX_NUM);
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvTextNum.setText(s.length() + "/" + MAX_NUM);
            }
        });
        binding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = binding.etReason.getText().toString().trim();
                if (reason.isEmpty() && adapter.getSelected() != null) {
                    reason = adapter.getSelected().name;
                }
                if (reason == null || reason.isEmpty()) {
                    Toast.makeText(getContext(), "请选择或输入拒绝理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                onCommitClickListener.onCommitClick(reason);
            }
        });
    }
}
