/*
 * View holder for one expandable category. It shows the category name and an arrow, and below it a
 * nested list of child categories. A click on the title flips the bean's select flag and
 * re-renders through setData. A click on a child reports the category id, the child id and the
 * category name to an optional listener. The nested adapter is built once and refilled on every
 * bind, and the child click handler reads whatever bean is bound at the time of the click.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodList;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

public class CateViewHolder extends BaseViewHolder<PosterGoodList.CateBean> {
    /**
     * The bean from the latest setData. Both the title click and the child click read it, so
     * setData must run before either one can work.
     */
    PosterGoodList.CateBean data;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageSelect)
    ImageView imageSelect;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.viewTitle)
    LinearLayout viewTitle;
    /**
     * Created once in the constructor and refilled from data.getList() on every bind.
     */
    private final RecyclerArrayAdapter<PosterGoodList.CateBean.ListBean> adapter;

    @OnClick(R.id.viewTitle)
    public void onViewClicked() {
        this.data.setSelect(!data.isSelect());
        setData(this.data);
    }

    /**
     * Optional callback. While it is null, clicks on child rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public CateViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_choose_item);
        ButterKnife.bind(this, itemView);
        //recycleView相关
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds dividers between child rows, using the m1 and m15 dimensions and the color_F4F4F4
        // color.
        recyclerView.addItemDecoration(
                new LineDividerItemDecoration(getContext(),
                        DpUtils.getDimensDp(R.dimen.m1, getContext()),
                        DpUtils.getDimensDp(R.dimen.m15, getContext()),
                        0.0F, 0,
                        ContextCompat.getColor(getContext(), R.color.color_F4F4F4)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerArrayAdapter<PosterGoodList.CateBean.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // All child rows share the CateItemViewHolder layout, whatever the viewType.
                return new CateItemViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The lambda reads data when the click happens, so a recycled holder reports the category
        // it currently shows, not the one bound when it was built.
        adapter.setOnItemClickListener(position -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(data.getId(),
                        adapter.getItem(position).getId(),
                        data.getName());
            }

        });
    }

    @Override
    public void setData(PosterGoodList.CateBean data) {
        super.setData(data);
        this.data = data;
        textName.setText(data.getName());
        // Selecting textName lets any state-based styling on the title follow whether the category
        // is expanded.
        textName.setSelected(data.isSelect());
        // The arrow is at 0 degrees when expanded and 180 degrees when collapsed.
        imageSelect.setRotation(data.isSelect() ? 0f : 180F);
        recyclerView.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
        List<PosterGoodList.CateBean.ListBean> beanList = data.getList();
        if (beanList == null) {
            // A null child list counts as empty, so the old rows are still cleared below.
            beanList = new ArrayList<>();
        }
        // Clearing before adding keeps a recycled holder from showing the previous category's
        // children.
        adapter.clear();
        adapter.addAll(beanList);
    }

    /**
     * cateId and cateName come from the bound category, and childId comes from the clicked child
     * row.
     */
    public interface OnItemClickListener {
        void click(int cateId, int childId, String cateName);
    }
}
