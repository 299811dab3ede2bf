/*
 * Shows one expandable group row: a title bar with a name and an arrow, and below it a
 * three-column grid of the group's string options. setData fills both and shows the grid only
 * while the bean is selected. A tap on the title flips the bean's select flag and calls setData
 * again, so the expanded state lives in the bean and comes back when the row is recycled. A tap on
 * an option goes to the outside listener with the group's id and the option text.
 */
package com.callelin.zhongou.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterClick;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.List;

public class ChooseItemViewHolder extends BaseViewHolder<PosterClick.ValueBean.ListBean> {
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageSelect)
    ImageView imageSelect;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.viewTitle)
    LinearLayout viewTitle;

    /**
     * Bean from the last setData; the title click and the option click both read it, so setData
     * must run before either can be handled.
     */
    PosterClick.ValueBean.ListBean data;
    private final RecyclerArrayAdapter<String> adapter;


    /**
     * May stay null, in which case option taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_choose_item);
        ButterKnife.bind(this, itemView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The gap is the m9 dimension; the three flags below add it on the outer edges, around
        // headers and footers, and at the start as well.
        SpaceDecoration itemDecoration = new SpaceDecoration((int) getContext().getResources().getDimension(R.dimen.m9));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(true);
        itemDecoration.setPaddingStart(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseItemItemViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        // The span lookup comes from the adapter and uses the same count of 3 as the layout
        // manager.
        layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));

        adapter.setOnItemClickListener(position -> {
            if (onItemClickListener != null) {
                // Reports the group id with the tapped option's text; for example, a tap on option
                // "A" in group 7 gives click(7, "A").
                onItemClickListener.click(data.getId(), adapter.getItem(position));
            }
        });
    }


    @Override
    public void setData(PosterClick.ValueBean.ListBean listBean) {
        super.setData(listBean);
        data = listBean;
        textName.setText(listBean.getName());
        // The arrow sits at 0 degrees while the group is expanded and is turned 180 degrees while
        // it is collapsed.
        imageSelect.setRotation(listBean.isSelect() ? 0 : 180);
        recyclerView.setVisibility(listBean.isSelect() ? View.VISIBLE : View.GONE);
        List<String> content = listBean.getContent();
        // Clearing first matters because the holder is reused for other groups; without it, the
        // options of earlier rows would pile up in the grid.
        adapter.clear();
        adapter.addAll(content);
    }

    @OnClick(R.id.viewTitle)
    public void onViewClicked() {
        // The new state is stored in the bean before the rebind, so the grid and arrow follow it.
        data.setSelect(!data.isSelect());
        setData(data);
    }

    public interface OnItemClickListener {
        void click(int type, String content);
    }

}
