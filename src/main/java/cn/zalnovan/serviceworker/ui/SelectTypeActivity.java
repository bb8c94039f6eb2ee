/*
 * Lets the user pick second-level categories from a two-column list and hands the picks back to
 * the caller as comma-joined ids and titles. The presenter loads the whole category tree, and
 * getGetCateAll fills the left column with the top-level entries and the right column with the
 * first entry's children. Tapping a left entry swaps the right column to that entry's children.
 * Tapping a right entry toggles it in the parallel ids/names lists, which keep their contents
 * across column switches. Save joins both lists and returns them through setResult with code 2021.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.CateOneAdapter;
import cn.zalnovan.serviceworker.adapter.CateTwoAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.GetCateAllBean;
import cn.zalnovan.serviceworker.mvp.presenter.SelectTypePresenter;
import cn.zalnovan.serviceworker.mvp.view.SelectTypeView;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeActivity extends BaseActivity<SelectTypePresenter> implements SelectTypeView {

    @BindView(R.id.recyclerView_one)
    RecyclerView recyclerViewOne;
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    CateOneAdapter cateOneAdapter;
    CateTwoAdapter cateTwoAdapter;
    /**
     * Category tree from the last response; it stays null until getGetCateAll runs.
     */
    List<GetCateAllBean.GetCateAllData> list;

    /**
     * ids and names are parallel lists: index i of each describes the same picked item, in tap
     * order, and every add or remove changes both together.
     */
    List<String> ids;
    /**
     * Rebuilt from scratch by the save handler each time it runs.
     */
    String id;
    List<String> names;
    String name;

    @Override
    protected SelectTypePresenter initPresenter() {
        return new SelectTypePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("添加服务", 2);
        tvCommonRight.setText("保存");
        ids = new ArrayList<>();
        names = new ArrayList<>();
        tvCommonRight.setTextColor(getResources().getColor(R.color.main_color));
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing picked, show a toast and stay on the screen.
                if (ids.size() == 0) {
                    toast("请选择服务类型");
                    return;
                }
                // Joins the picks, e.g. ids ["3","7"] and names ["A","B"] give id "3,7" and name
                // "A,B"; the plain assignment at i == 0 resets both strings, so pressing save
                // twice does not append twice.
                for (int i = 0; i < ids.size(); i++) {
                    if (i == 0) {
                        id = ids.get(i);
                        name = names.get(i);
                    } else {
                        id = id + "," + ids.get(i);
                        name = name + "," + names.get(i);
                    }
                }
                // The launching intent carries the result; SettingActivity checks only the request
                // code and then reads "id".
                Intent intent = getIntent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(2021, intent);
                finishActivity();
            }
        });
        // The presenter answers through getGetCateAll, which fills both adapters.
        presenter.getCateAll(getContext());
        cateOneAdapter = new CateOneAdapter(getContext());
        cateTwoAdapter = new CateTwoAdapter(getContext());
        recyclerViewOne.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        cateOneAdapter.setOnOneClickListener(new CateOneAdapter.OnOneClickListener() {
            @Override
            public void onOneClick(int position) {
                // The left column keeps one selection: all flags are cleared, then the tapped
                // entry is set.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = false;
                }
                list.get(position).isSelect = true;
                cateTwoAdapter.setList(list.get(position).children);

                cateOneAdapter.notifyDataSetChanged();
                cateTwoAdapter.notifyDataSetChanged();
            }
        });
        cateTwoAdapter.setOnTwoClickListener(new CateTwoAdapter.OnTwoClickListener() {
            @Override
            public void onTwoClick(int position) {
                // Position is relative to the right column's current list, which holds the
                // children of the selected left entry.
                GetCateAllBean.GetCateAllDataOne map = cateTwoAdapter.getList().get(position);
                // a second tap on a selected item deselects it
                for (int i = 0; i < ids.size(); i++) {
                    // Matching goes by id, not position, because positions change whenever the
                    // right column shows another parent's children.
                    if (ids.get(i).equals(map.id)) {
                        ids.remove(i);
                        names.remove(i);
                        map.isSelect= false;
                        cateTwoAdapter.notifyItemChanged(position);
                        return;
                    }
                }
                // Not yet picked, so it is appended to both lists; the saved string follows tap
                // order.
                ids.add(map.id);
                names.add(map.title);
                map.isSelect= true;
                cateTwoAdapter.notifyItemChanged(position);
            }
        });

        recyclerViewOne.setAdapter(cateOneAdapter);
        recyclerViewTwo.setAdapter(cateTwoAdapter);
    }

    @Override
    public void getGetCateAll(GetCateAllBean bean) {
        // The first top-level entry starts selected; data must hold at least one entry, since
        // get(0) throws on an empty list.
        bean.data.get(0).isSelect = true;
        list = bean.data;
        cateOneAdapter.setList(list);
        cateTwoAdapter.setList(list.get(0).children);

        cateOneAdapter.notifyDataSetChanged();
        cateTwoAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setView() {
        return R.layout.activity_select_type;
    }
}
