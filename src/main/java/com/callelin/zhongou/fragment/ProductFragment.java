/*
 * Shows a product screen with a header image and title, a content list, a left list of categories
 * and a right, paged list of products for the selected category, all filled from one post
 * endpoint. initData resets paging to 1 and getData sends the current filters; its callback
 * redraws everything on page 1 and only appends products on later pages. Filters come from a
 * sticky event bus message, from the category dialog and from taps on the left list, and each of
 * these ends in initData. isFrist flips on the first load, after which incoming events reload at
 * once.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callelin.zhongou.R;
import com.callelin.zhongou.activity.WebActivity;
import com.callelin.zhongou.bean.FromXuanXing;
import com.callelin.zhongou.bean.PosterGoodList;
import com.callelin.zhongou.dialog.CateDialog;
import com.callelin.zhongou.viewholder.ContentViewHolder;
import com.callelin.zhongou.viewholder.ProductLeftViewHolder;
import com.callelin.zhongou.viewholder.ProductRightViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zjb.com.baselibrary.base.ZjbBaseFragment;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.eventbus.EventBusMsg;
import zjb.com.baselibrary.utils.ACacheX;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.utils.GlideApp;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.ToastUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;
import zjb.com.baselibrary.view.YuanJiaoImageView;
import zjb.com.baselibrary.view.decoration.LineDividerItemDecoration;
import zjb.com.baselibrary.view.dialog.MyFragmentDialog;

public class ProductFragment extends ZjbBaseFragment {

    @BindView(R.id.imageMenu)
    ImageView imageMenu;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.viewBar)
    LinearLayout viewBar;
    @BindView(R.id.imageImg)
    YuanJiaoImageView imageImg;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.viewCate)
    LinearLayout viewCate;
    @BindView(R.id.recyclerViewLeft)
    EasyRecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    EasyRecyclerView recyclerViewRight;
    @BindView(R.id.textCateName)
    TextView textCateName;
    @BindView(R.id.recyclerViewContent)
    EasyRecyclerView recyclerViewContent;
    private Unbinder unbinder;
    private RecyclerArrayAdapter<PosterGoodList.ContentBean> adapterContent;
    private RecyclerArrayAdapter<PosterGoodList.DataBean> adapterLeft;
    private RecyclerArrayAdapter<PosterGoodList.ProductBean.DataBean> adapterRight;
    /**
     * Next page to request; initData resets it to 1 and each successful response advances it, so
     * load-more asks for the following page.
     */
    private int page = 1;
    private View inflate;
    /**
     * Used only to decide when the product list has ended; it is not sent with the request.
     */
    private int pageSize = 20;
    /**
     * type and classid are sent only when positive, so 0 means no filter.
     */
    private int type;
    private String deviceId;
    private List<PosterGoodList.ProductBean.DataBean> beanListProduct;
    /**
     * Holds the name of the selected left-list category; when empty, the first category in the
     * response is adopted.
     */
    private String data_id;
    private MyFragmentDialog myFragmentDialog;
    /**
     * Categories from the latest page-1 response, handed to CateDialog; null until the first load
     * succeeds.
     */
    private List<PosterGoodList.CateBean> cateBeanList;
    private int classid;
    /**
     * Selection strings from the sticky event, sent only when non-empty.
     */
    private String selectedList, selectedType;
    /**
     * Set to 1 by the sticky event and back to 2 when a category is chosen in the dialog.
     */
    private int requesttype = 2;//	是否找寻选星进来的

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and init() run only once; later calls return the cached view, so
        // lists and filters survive view recreation.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_product, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            init();
        }
        // Binding runs on every call, against the same cached view.
        unbinder = ButterKnife.bind(this, inflate);
        ViewGroup parent = (ViewGroup) inflate.getParent();
        //返回的view有父 view 就去除
        if (null != parent) {
            parent.removeView(inflate);
        }

        return inflate;
    }

    /**
     * Stays true until initData first runs; while true, the sticky event only stores filters so
     * that the first load sends them.
     */
    private boolean isFrist = true;


    @Override
    protected void initIntent() {
        setShouldReceiveEvent(true);
    }

    @Override
    protected void initSP() {
        // Device id read from the cache, sent as did with every request.
        deviceId = ACacheX.getAsString(mContext, "DEVICE_ID_X", "DEVICE_ID_X");
    }

    @Override
    protected void initViews() {

        // Top padding equal to the status bar height keeps the bar content below the status bar.
        viewBar.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        float rids = getResources().getDimension(R.dimen.m6);
        // The same radius fills all eight entries, so every corner is rounded alike.
        imageImg.setRids(new float[]{rids, rids, rids, rids, rids, rids, rids, rids});
    }

    @Override
    protected void initRecyclerview() {

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewLeft.setRefreshingColorResources(R.color.basic_color);
        // The refresh spinner is scaled and moves from offset 0 to 190 pixels.
        recyclerViewLeft.getSwipeToRefresh().setProgressViewOffset(true, 0, 190);

        recyclerViewLeft.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLeft.setAdapterWithProgress(adapterLeft = new RecyclerArrayAdapter<PosterGoodList.DataBean>(mContext) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProductLeftViewHolder(parent);
            }

        });

////右侧内容页
        adapterLeft.setOnItemClickListener(position -> {
            // Clears every selection first, so only the tapped category stays highlighted.
            for (int i = 0; i < adapterLeft.getAllData().size(); i++) {
                adapterLeft.getItem(i).setSelect(false);
            }
            adapterLeft.getItem(position).setSelect(true);
            adapterLeft.notifyDataSetChanged();
            recyclerViewLeft.scrollToPosition(position);
            // The category name is what the request sends as data_id, and initData restarts paging
            // at 1 for it.
            data_id = adapterLeft.getItem(position).getName();
            initData();

        });
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewRight.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRight.addItemDecoration(new LineDividerItemDecoration(getContext(),
                DpUtils.getDimensDp(R.dimen.m1px, getContext()), 0, ContextCompat.getColor(getContext(), R.color.color_F1F1F1)));
        //内容页
        recyclerViewRight.setAdapterWithProgress(adapterRight = new RecyclerArrayAdapter<PosterGoodList.ProductBean.DataBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                ProductRightViewHolder productRightViewHolder = new ProductRightViewHolder(parent);
                productRightViewHolder.setOnOkListener(onOkListener);
                return productRightViewHolder;
            }
        });
        // Opens the tapped product's url in WebActivity with a fixed title.
        adapterRight.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            intent.setClass(mContext, WebActivity.class);
            intent.putExtra("title", "产品详情");
            intent.putExtra("url", adapterRight.getItem(position).getUrl());
            startActivity(intent);

        });
        //设置底部加载更多
        adapterRight.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Reaching the footer asks for the next page; page was already advanced by the
                // previous success.
                getData();
            }

            @Override
            public void onMoreClick() {
            }
        });
        adapterRight.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Both showing and tapping the error footer re-arm load-more.
                adapterRight.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapterRight.resumeMore();
            }
        });

        recyclerViewContent.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewContent.setItemAnimator(new DefaultItemAnimator());
        recyclerViewContent.setAdapterWithProgress(adapterContent = new RecyclerArrayAdapter<PosterGoodList.ContentBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ContentViewHolder(parent);
            }
        });
    }

    /**
     * Always sends did, requesttype and the page number under both page and p; type, class,
     * data_id, selectedList and selectedType are added only when set. Example: type 3, classid 0
     * and an empty data_id give did, page, p, requesttype and type=3.
     */
    private OkObject getOkObject() {
        String url = Constant.Url.Poster_goodList;
        HashMap<String, String> map = new HashMap<>();
        map.put("did", deviceId);
        map.put("page", String.valueOf(page));
        map.put("p", String.valueOf(page));
        map.put("requesttype", String.valueOf(requesttype));
        if (type > 0) {
            map.put("type", String.valueOf(type));
        }
        if (classid > 0) {
            map.put("class", String.valueOf(classid));

        }
        if (!TextUtils.isEmpty(data_id)) {
            map.put("data_id", data_id);

        }
        if (!TextUtils.isEmpty(selectedList)) {
            map.put("selectedList", selectedList);
        }
        if (!TextUtils.isEmpty(selectedType)) {
            map.put("selectedType", selectedType);

        }

        return new OkObject(map, url);
    }

    @Override
    protected void initData() {
        LogUtil.LogShitou("ProductFragment-initData", "111111111111");

        // Every filter change goes through here, so paging restarts and the next success replaces
        // the lists instead of appending to them.
        isFrist = false;
        page = 1;
        getData();

    }

    private void getData() {
        // Cancels earlier requests tied to this context before sending a new one.
        ApiClient.cancleThisPage(mContext);
        showLoadingDialog();
        ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {

            @Override
            public void onSuccess(String o) {
                LogUtil.LogShitou("ProductFragment--onSuccess", "" + o);
                cancelLoadingDialog();

                try {
                    // A parse failure or a null part of the response, such as top or product, ends
                    // in the catch below with a data-error toast.
                    PosterGoodList posterGoodList = GsonUtils.parseToGenericObject(o, new GenericType<PosterGoodList>() {
                    });
                    if (posterGoodList.getStatus() == 1) {
                        // The first page replaces header, content, categories and products; later
                        // pages only append products.
                        if (page == 1) {
                            cateBeanList = posterGoodList.getCate();
                            //设置一般属性
                            PosterGoodList.TopBean top = posterGoodList.getTop();
                            GlideApp.with(mContext)
                                    .load(top.getPic())
                                    .centerCrop()
                                    .placeholder(R.mipmap.ic_empty)
                                    .into(imageImg);
                            textName.setText(top.getTitle());
                            List<PosterGoodList.ContentBean> contentBeanList = posterGoodList.getContent();
                            if (contentBeanList == null) {
                                contentBeanList = new ArrayList<>();
                            }
                            adapterContent.clear();
                            adapterContent.addAll(contentBeanList);
         /*各个类型*/
                            List<PosterGoodList.DataBean> data = posterGoodList.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            adapterLeft.clear();
                            adapterLeft.addAll(data);
/*产品列表*/

                            int index = 0;
                            LogUtil.LogShitou("ProductFragment--onSuccess11", data_id + "");
                            // index stays 0 when data_id is empty or not found in the list.
                            if (!TextUtils.isEmpty(data_id)) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (TextUtils.equals(data.get(i).getName(), data_id)) {
                                        LogUtil.LogShitou("ProductFragment--onSuccess22", data.get(i).getName() + "");

                                        index = i;
                                        break;
                                    }
                                }
                            }
                            if (data.size() > 0) {
                                // If the category at index is not data_id, its name is adopted and
                                // the request repeats. Example: data_id empty, categories [A, B]:
                                // index 0, A differs, so data_id becomes A and a second request
                                // runs; that one matches and fills the product list.
                                if (!TextUtils.equals(data.get(index).getName(), data_id)) {
                                    data_id = data.get(index).getName();
                                    initData();
                                    return;
                                }
                                data.get(index).setSelect(true);
                                // Products are shown only once the category matches, so the right
                                // list never mixes categories.
                                beanListProduct = posterGoodList.getProduct().getData();
                                adapterRight.clear();
                                adapterRight.addAll(beanListProduct);

                            }


                        } else {
                            List<PosterGoodList.DataBean> data = posterGoodList.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }

                            int index = 0;
                            // Same lookup as on page 1; a category mismatch here also restarts
                            // from page 1.
                            if (!TextUtils.isEmpty(data_id)) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (TextUtils.equals(data.get(i).getName(), data_id)) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            if (data.size() > 0) {
                                if (!TextUtils.equals(data.get(index).getName(), data_id)) {
                                    data_id = data.get(index).getName();
                                    initData();
                                    return;
                                } else {
                                    data.get(index).setSelect(true);
                                    beanListProduct = posterGoodList.getProduct().getData();
                                    // Appends, unlike page 1, which cleared the list first.
                                    adapterRight.addAll(beanListProduct);

                                }

                            }
                        }
                        // A page of fewer than 20 products is the last one: the no-more footer
                        // shows.
                        if (beanListProduct == null || beanListProduct.size() < pageSize) {
                            adapterRight.setNoMore(R.layout.view_nomore);

                        }


                        // Advances only after a status-1 response that did not restart; an error
                        // or other status keeps page, so load-more retries the same page.
                        page++;

                    } else {
                        // Any status other than 1 shows the server's info message.
                        Toast.makeText(mContext, posterGoodList.getInfo(), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据出错");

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
    protected void initListener() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //接收前一个页面传过来的值
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventBusMsg msg) {
        // Only the xuanXing key is handled; messages with other keys are ignored.
        String key = msg.key;
        if (key.equals("xuanXing")) {
            LogUtil.LogShitou("ProductFragment", "onEventReceiver:  " + "111111");
            FromXuanXing fromXuanXing = (FromXuanXing) msg.value;

            // The event's pid becomes type, and requesttype 1 marks the request as coming from
            // that selection.
            type = fromXuanXing.getPid();
            selectedType = fromXuanXing.getSelectedType();
            selectedList = fromXuanXing.getSelectedList();
            requesttype = 1;
            // Before the first load these values are only stored; initData will send them.
            if (!isFrist) {
                initData();

            }
        }

    }


    @OnClick({R.id.imageMenu, R.id.viewCate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageMenu:
                // Posts openLeftMenu for whichever subscriber opens the side menu.
                EventBus.getDefault().post(new EventBusMsg("openLeftMenu"));
                break;
            case R.id.viewCate:

                // Drops any earlier dialog, so only one is kept.
                if (myFragmentDialog != null) {
                    myFragmentDialog.dismiss();
                    myFragmentDialog = null;
                }
                // cateBeanList is null until a page-1 response has arrived.
                CateDialog categoryDialog = new CateDialog(getContext(), cateBeanList);
                // Choosing a category sets type and classid, switches requesttype back to 2, shows
                // the name and reloads from page 1, keeping data_id.
                categoryDialog.setOnChooseItemListener((type, classid, cateName) -> {
                    this.type = type;
                    this.classid = classid;
                    requesttype = 2;
                    textCateName.setText(cateName);
                    initData();
                });
                myFragmentDialog = new MyFragmentDialog(categoryDialog);

                myFragmentDialog.show(getChildFragmentManager(), "CateDialog");

                break;
        }
    }
}
