/*
 * Shows a bottom dialog holding a three-level OptionsPickerView, then loads the area tree from the
 * server. setData splits the tree into the three parallel lists the picker links. The close button
 * dismisses. The sure button reads the three selections and passes them to the listener only when
 * all three exist. A failed load leaves the wheels empty, so sure only shows its toast.
 */
package cn.zalnovan.serviceworker.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.bean.AreaEntry;
import cn.zalnovan.serviceworker.databinding.DialogAreaLayoutBinding;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;

import com.zyyoona7.picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 省市区选择: a bottom dialog (dialog_area_layout) with three linked wheels filled from the
 * server's area tree. "sure" hands the chosen province, city and district to the listener.
 */
public class AreaDialogUtil {

    public interface OnCityListener {
        void cityData(AreaEntry province, AreaEntry city, AreaEntry district);
    }

    /**
     * The answer of get_all_area: the areas under the asked id, each with its whole subtree.
     */
    private static class AreaListBean {
        /**
         * Top-level areas, with cities and districts nested in each entry's children.
         */
        List<AreaEntry> data;
    }

    private Context context;
    private OnCityListener onCityListener;
    private DialogAreaLayoutBinding binding;
    /**
     * Set in initData and used both by the sure button and by setData when the tree arrives.
     */
    private OptionsPickerView<AreaEntry> picker;

    public AreaDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns this, so the listener can be set and initData called in one chain. Without a
     * listener, sure still checks the selection and dismisses.
     */
    public AreaDialogUtil setOnCityListener(OnCityListener onCityListener) {
        this.onCityListener = onCityListener;
        return this;
    }

    /**
     * Shows the dialog at once and asks for the area tree ("0": from the provinces down); the
     * wheels fill when it arrives.
     */
    @SuppressWarnings("unchecked")
    public AreaDialogUtil initData() {
        // A new binding and picker each time initData runs. The picker field always points to the
        // latest dialog's wheels.
        binding = DialogAreaLayoutBinding.inflate(LayoutInflater.from(context));
        picker = binding.opvThreeLinkage;
        // Full screen width at the bottom, with the bottom slide animation.
        new BaseDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setWidth(ScreenUtils.getScreenWidth(context))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The three getters come from the picker's current positions in the linked
                        // lists that setData supplied.
                        AreaEntry province = picker.getOpt1SelectedData();
                        AreaEntry city = picker.getOpt2SelectedData();
                        AreaEntry district = picker.getOpt3SelectedData();
                        // Until the tree has arrived (or for a city without districts) nothing
                        // is chosen yet.
                        if (province == null || city == null || district == null) {
                            Toast.makeText(context, "请选择省市区", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The listener is optional. Without it the choice is dropped, but the
                        // dialog still closes.
                        if (onCityListener != null) {
                            onCityListener.cityData(province, city, district);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
        // The request starts after show, so the dialog is visible while the tree loads. setData
        // fills the wheels later on the main thread.
        getAllArea();
        return this;
    }

    private void getAllArea() {
        RetrofitManager.getSingleton().Apiservice().getAllArea("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        AreaListBean bean = MGson.newGson().fromJson(result, AreaListBean.class);
                        // bean.data may be null. setData turns that into an empty list.
                        setData(bean.data);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Failures are ignored. The wheels stay empty, and sure keeps showing
                    // "请选择省市区".
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * Splits the tree into the three levels the picker links: cities per province, districts per
     * city per province.
     */
    private void setData(List<AreaEntry> provinces) {
        // The three lists stay index-aligned. options2.get(i) holds province i's cities, and
        // options3.get(i).get(j) holds the districts of its city j.
        List<AreaEntry> options1 = provinces == null ? new ArrayList<AreaEntry>() : provinces;
        List<List<AreaEntry>> options2 = new ArrayList<>();
        List<List<List<AreaEntry>>> options3 = new ArrayList<>();
        // Two provinces, the first with three cities: options2 holds lists of sizes 3 and n, and
        // options3.get(0) holds three district lists. A null children list becomes empty, so the
        // sizes still match.
        for (AreaEntry province : options1) {
            List<AreaEntry> cities = province.children == null ? new ArrayList<AreaEntry>() : province.children;
            List<List<AreaEntry>> districts = new ArrayList<>();
            for (AreaEntry city : cities) {
                districts.add(city.children == null ? new ArrayList<AreaEntry>() : city.children);
            }
            options2.add(cities);
            options3.add(districts);
        }
        // All three levels are handed over at once. The picker then changes the lower wheels
        // whenever an upper one moves.
        picker.setLinkageData(options1, options2, options3);
    }
}
