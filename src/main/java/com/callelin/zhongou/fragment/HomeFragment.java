/*
 * Filter screen with category tabs across the top, a two-column grid of sort criteria and a count
 * of matching products. It renders a PosterProduct that comes either from the fragment arguments
 * or from getCate. Tapping a grid item fetches that criterion's options and opens
 * ChosseItemDialog. The chosen value is stored in xuanXingMap under the item's 1-based position,
 * then getCate requests again with pid and the joined selections. Each request also posts a sticky
 * "xuanXing" event carrying the current filter. Switching category or tapping clear empties the
 * selections.
 */
package com.callelin.zhongou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callelin.zhongou.R;
import com.callelin.zhongou.activity.SearchActivity;
import com.callelin.zhongou.bean.FromXuanXing;
import com.callelin.zhongou.bean.PosterClick;
import com.callelin.zhongou.bean.PosterProduct;
import com.callelin.zhongou.dialog.ChosseItemDialog;
import com.callelin.zhongou.viewholder.XuanXingViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zjb.com.baselibrary.base.ZjbBaseFragment;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.GlideApp;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.dialog.MyFragmentDialog;

/**
 * 筛选页
 */
public class HomeFragment extends ZjbBaseFragment {
    /**
     * Id of the selected category. It comes from the "id" argument (default 0), changes when the
     * user picks another tab, and is sent as "pid".
     */
    private int pid;
    private PosterProduct posterProduct;
    private Unbinder unbinder;
    private RecyclerArrayAdapter<PosterProduct.SortBean> adapter;
    private MyFragmentDialog myFragmentDialog;
    private String name;
    /**
     * Key is grid position + 1 and value is the option chosen there. A key that is chosen again
     * overwrites its earlier value.
     */
    private Map<Integer,String> xuanXingMap = new HashMap<>();

    /**
     * The root view is cached so the layout is inflated and init() runs only the first time
     * onCreateView is called.
     */
    private View inflate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflate == null) {
            LogUtil.LogShitou("HomeFragment", "onCreateView:  " + ((float) ScreenUtils.getScreenHeight(getContext()) / ScreenUtils.getScreenWidth(getContext())));
            // The height/width ratio picks the layout. For example, 1920/1080 ≈ 1.78 is above 1.7
            // and gives fragment_home, while 1280/800 = 1.6 gives fragment_home_x.
            if ((float) ScreenUtils.getScreenHeight(getContext()) / ScreenUtils.getScreenWidth(getContext()) > 1.7f) {
                inflate = inflater.inflate(R.layout.fragment_home, container, false);
            } else {
                inflate = inflater.inflate(R.layout.fragment_home_x, container, false);
            }
            unbinder = ButterKnife.bind(this, inflate);
            init();
        }
        // Rebinds the fields to the cached view on every call, so later calls still have their
        // views bound.
        unbinder = ButterKnife.bind(this, inflate);
        // 复用的根布局需先从旧父容器移除
        ViewGroup parent = (ViewGroup) inflate.getParent();
        // A view can have only one parent, and adding the cached root to a new container while it
        // is still attached to the old one would throw.
        if (parent != null) {
            parent.removeView(inflate);
        }
        return inflate;
    }

    @Override
    protected void initIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When no bean is passed, posterProduct stays null and initData fetches the data with
            // getCate instead.
            posterProduct = (PosterProduct) arguments.getSerializable("bean");
            pid = arguments.getInt("id", 0);
        }
    }


    @Override
    protected void initRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The m15 spacing is applied between items and also on the outer edges, top and bottom.
        SpaceDecoration itemDecoration = new SpaceDecoration((int) getContext().getResources().getDimension(R.dimen.m15));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(true); //顶部和底部的空白
        itemDecoration.setPaddingStart(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        adapter = new RecyclerArrayAdapter<PosterProduct.SortBean>(getContext()){

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new XuanXingViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The adapter supplies span sizes for the two-column grid.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        adapter.setOnItemClickListener(this::showChosseItem);
    }

    @Override
    protected void initListener() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // initData selects the tab whose id equals pid, which also fires this listener;
                // the comparison skips that case and avoids a reload loop. name is assigned only
                // here, so it stays null until the user switches tab.
                if (pid != posterProduct.getList().get(tab.getPosition()).getId()) {
                    pid = posterProduct.getList().get(tab.getPosition()).getId();
                    name = posterProduct.getList().get(tab.getPosition()).getName();
                    // Selections made under the previous category are dropped before the new
                    // category loads.
                    xuanXingMap.clear();
                    getCate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        if (posterProduct != null) {
            tablayout.removeAllTabs();
            List<PosterProduct.ListBean> list = posterProduct.getList();
            for (int i = 0; i < list.size(); i++) {
                View inflate;
                // Tab item layouts use a ratio threshold of 2, separate from the 1.7 threshold for
                // the page layout; for example, 2340/1080 ≈ 2.17 picks item_tablayout_xuanxing.
                if ((float) ScreenUtils.getScreenHeight(getContext()) / ScreenUtils.getScreenWidth(getContext()) > 2) {
                    inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_xuanxing, null);
                } else {
                    inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_xuanxing_x, null);
                }
                TextView textName = inflate.findViewById(R.id.textName);
                textName.setText(list.get(i).getName());
                ImageView imageImg = inflate.findViewById(R.id.imageImg);
                GlideApp.with(mContext).load(list.get(i).getPic()).centerInside().placeholder(R.mipmap.xuanxing01).into(imageImg);
                // The matching tab is added as selected. The scroll and select are posted so they
                // run after the tab strip is laid out and can scroll to that position.
                if (list.get(i).getId() == pid) {
                    int position = i;
                    tablayout.addTab(tablayout.newTab().setCustomView(inflate),true);
                    tablayout.post(() -> {
                        tablayout.setScrollPosition(position,0,true);
                        tablayout.getTabAt(position).select();
                    });
                } else {
                    tablayout.addTab(tablayout.newTab().setCustomView(inflate),false);
                }
            }
            List<PosterProduct.SortBean> sort = posterProduct.getSort();
            // The grid is cleared before refilling because initData runs again after every
            // successful getCate.
            adapter.clear();
            for (int i = 0; i < sort.size(); i++) {
                adapter.add(sort.get(i));
            }
            adapter.notifyDataSetChanged();
            textNum.setText(String.valueOf(posterProduct.getNum()));
        } else {
            getCate();
        }
    }

    private OkObject getItemOkObject(int cid, int position) {
        String url = Constant.Url.Poster_click;
        Map<String,String> map = new HashMap<>();
        map.put("cid",String.valueOf(cid));
        // type is the 1-based position (posit 0 sends "1"), the same numbering used for the
        // xuanXingMap keys.
        map.put("type",String.valueOf(position + 1));
        return new OkObject(map,url);
    }

    private void showChosseItem(int posit) {
        PosterProduct.SortBean sortBean = adapter.getItem(posit);
        int cid = sortBean.getId();
        showLoadingDialog();
        ApiClient.post(mContext, getItemOkObject(cid,posit), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String responseStr) {
                LogUtil.LogShitou("HomeFragment--showChosseItem", "" + responseStr);
                cancelLoadingDialog();
                PosterClick posterClick = GsonUtils.parseToGenericObject(responseStr, new GenericType<PosterClick>() {
                });
                if (posterClick.getStatus() == 1) {
                    // Any earlier options dialog is closed first, so at most one is open through
                    // this field.
                    if (myFragmentDialog != null) {
                        myFragmentDialog.dismiss();
                        myFragmentDialog = null;
                    }
                    ChosseItemDialog chosseItemDialog = new ChosseItemDialog(HomeFragment.this.getContext(), posterClick);
                    chosseItemDialog.setOnChooseItemListener((index,value) -> {
                        // Stores the chosen value under this item's 1-based position and reloads
                        // the product list with the updated filter.
                        xuanXingMap.put(posit + 1,value);
                        getCate();
                    });
                    myFragmentDialog = new MyFragmentDialog(chosseItemDialog);

                    myFragmentDialog.show(getChildFragmentManager(), "ChosseItemDialog");
                } else {
                    Toast.makeText(mContext, posterClick.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                cancelLoadingDialog();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private OkObject getOkObject() {
        String url = Constant.Url.Poster_product;
        Map<String,String> map = new HashMap<>();
        map.put("pid",String.valueOf(pid));
        // Both strings stay empty when nothing is selected; they are then left out of the request
        // but still sent in the event.
        String selectedType = "";
        String selectedList = "";
        if (xuanXingMap.size() > 0) {
            // Both strings are built in the same pass, so their entries pair up by position. For
            // example, {1:"A", 3:"B"} gives selectedType "1,3" and selectedList "A,B", in map
            // iteration order.
            for (Map.Entry<Integer, String> entrySet : xuanXingMap.entrySet()) {
                Integer key = entrySet.getKey();
                String value = entrySet.getValue();
                if (TextUtils.isEmpty(selectedType)) {
                    selectedType = String.valueOf(key);
                } else {
                    selectedType = selectedType + "," + key;
                }
                if (TextUtils.isEmpty(selectedList)) {
                    selectedList = value;
                } else {
                    selectedList = selectedList + "," + value;
                }
            }
            map.put("selectedType",selectedType);
            map.put("selectedList",selectedList);
        }
        // The sticky event is posted when the request is built, not when it succeeds, so it
        // reflects the filter that was requested.
        EventBus.getDefault().postSticky(new EventBusMsg("xuanXing",new FromXuanXing(selectedType,selectedList,name,pid)));
        return new OkObject(map,url);
    }

    private void getCate() {
        showLoadingDialog();
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String responseStr) {
                LogUtil.LogShitou("home--onSuccess", "" + responseStr);
                cancelLoadingDialog();
                PosterProduct posterProduct = GsonUtils.parseToGenericObject(responseStr, new GenericType<PosterProduct>() {
                });
                // On status 1 the fetched product replaces the stored one, and initData rebuilds
                // the tabs, the grid and the count from it.
                if (posterProduct.getStatus() == 1) {
                    HomeFragment.this.posterProduct = posterProduct;
                    initData();
                } else {
                    Toast.makeText(mContext, posterProduct.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                cancelLoadingDialog();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initSP() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.imageMenu, R.id.viewResult, R.id.viewClear,R.id.imageSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageMenu:
                EventBus.getDefault().post(new EventBusMsg("openLeftMenu"));
                break;
            case R.id.imageSearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.viewResult:
                EventBus.getDefault().post(new EventBusMsg("Tab02"));
                break;
            case R.id.viewClear:
                // Clears every selection and reloads the current category unfiltered.
                xuanXingMap.clear();
                getCate();
                break;
        }
    }

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.viewClear)
    LinearLayout viewClear;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.imageMenu)
    ImageView imageMenu;
}
