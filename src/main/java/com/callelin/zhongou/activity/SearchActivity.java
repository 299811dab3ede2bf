/*
 * Screen that searches products by keyword through Poster_goodsSearch and lists the matches. Both
 * the search word and the keyboard's search key call search(), which trims and checks the keyword,
 * shows the loading dialog and posts the request. The callback replaces the adapter's contents
 * with the answer's data.data list. Tapping a row opens WebActivity on that product's url. The
 * adapter is created in initRecyclerview and used by initData, the item click and search, so those
 * uses depend on it existing first.
 */
package com.callelin.zhongou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.PosterGoodsSearch;
import com.callelin.zhongou.viewholder.SearchViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;

/**
 * Product search by keyword; a result opens its page in WebActivity.
 */
public class SearchActivity extends ZjbBaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.editKeyword)
    EditText editKeyword;
    @BindView(R.id.textSearch)
    TextView textSearch;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PosterGoodsSearch.DataBeanX.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding comes before init(), because the hooks it reaches use editKeyword, viewBar and
        // recyclerView.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initSP() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initViews() {
        viewBar.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    protected void initRecyclerview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LineDividerItemDecoration decoration = new LineDividerItemDecoration(mContext, DpUtils.getDimensDp(R.dimen.m1px, mContext), 0);
        decoration.setBtmLineShow(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PosterGoodsSearch.DataBeanX.DataBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchViewHolder(parent);
            }
        });
        // No "type" extra is passed, so WebActivity reads 0 and posts no commitList event when
        // this page closes. getItem(position) reads the current list, so the url matches the row
        // tapped even after a new search.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            intent.setClass(mContext, WebActivity.class);
            intent.putExtra("title", "产品详情");
            intent.putExtra("url", adapter.getItem(position).getUrl());
            startActivity(intent);
        });
    }

    @Override
    protected void initListener() {
        // The keyboard's search key searches as the button does.
        editKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action. Any other action returns false, so its
            // default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // Nothing is searched yet: an empty list rather than the progress view.
        adapter.clear();
    }

    private OkObject getOkObject(String keyword) {
        String url = Constant.Url.Poster_goodsSearch;
        Map<String, String> map = new HashMap<>();
        // The keyword arrives already trimmed, for example "  abc " is sent as "abc".
        map.put("keyword", keyword);
        return new OkObject(map, url);
    }

    private void search() {
        String keyword = editKeyword.getText().toString().trim();
        // Because the text is trimmed first, a field of only spaces counts as empty: it shows the
        // prompt toast and sends nothing.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(mContext, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        ApiClient.post(mContext, getOkObject(keyword), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtil.LogShitou("SearchActivity--onSuccess", "" + response);
                cancelLoadingDialog();
                PosterGoodsSearch bean = GsonUtils.parseToGenericObject(response, new GenericType<PosterGoodsSearch>() {
                });
                // Only status 1 changes the list. Any other status shows the answer's info in a
                // toast and leaves the previous results in place.
                if (bean.getStatus() == 1) {
                    // Either level may be absent. A missing data object and a missing inner list
                    // both end as an empty list, which clears the previous results.
                    List<PosterGoodsSearch.DataBeanX.DataBean> list = bean.getData() == null ? null : bean.getData().getData();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    adapter.clear();
                    adapter.addAll(list);
                } else {
                    Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                cancelLoadingDialog();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.textSearch})
    public void onViewClicked(View view) {
        // Both clickable views route here from the binding, so the view id picks the action. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textSearch:
                search();
                break;
        }
    }
}
