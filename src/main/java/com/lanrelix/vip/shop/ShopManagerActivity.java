/*
 * Runs the goods-management screen: it pages through goods for the current live stream into a
 * list, optionally filtered by the text in the search box. Pull-to-refresh and search reload from
 * page 1, and load-more appends the next page; both paths share `page` and `keyword` and go
 * through `getData`. Row taps from `GoodAdapter` either add a good to sale or open a reused
 * `GoodSetDialog`, whose input is checked before `setGoodsInfo` sends it. Successful changes are
 * written onto the same `Good` instance and its row is redrawn rather than reloaded.
 */
package com.lanrelix.vip.shop;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.R;
import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.SoftInputUtil;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.vip.databinding.ActivityShopManagerBinding;
import com.lanrelix.vip.shop.adapter.GoodAdapter;
import com.lanrelix.vip.shop.dialog.GoodSetDialog;
import com.lanrelix.vip.shop.model.ShopModel;

import java.util.Objects;

public class ShopManagerActivity extends BaseActivity<ActivityShopManagerBinding,ShopModel> {
    /**
     * Reset to 1 by refresh and incremented before each load-more; `getData` treats page 1 as
     * "replace the list" and any other value as "append".
     */
    private int page = 1;//第一页
    private String stream;
    private GoodAdapter adapter;
    /**
     * Read from the input only on refresh, so load-more keeps paging with the keyword of the last
     * refresh even if the box has since been edited.
     */
    private String keyword;

    @Override
    protected Class<ShopModel> getViewModelClass() {
        return ShopModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // Cached for listing, while add and edit read the stream from `LiveRoomManager` again at
        // the moment they are called.
        stream = LiveRoomManager.getInstance().getStream();
        adapter = new GoodAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Throws if the edit text returns null text instead of passing a null keyword on.
            keyword = Objects.requireNonNull(binding.etInput.getText()).toString();
            getData();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Half-dp divider line drawn centred between rows, inset by the two padding values set
        // next.
        HLineItemDecoration decoration = new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_0_5), getResources().getColor(R.color.color_ffd4d6d8), HLineItemDecoration.LineType.Center);
        decoration.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_105), getResources().getDimensionPixelSize(R.dimen.dp_15));
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public ActivityShopManagerBinding getBinding() {
        return ActivityShopManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Intent intent) {
        setTitle("商品管理");
        // Starts the refresh listener above, so the first load also sets page 1 and reads the
        // keyword.
        binding.smartRefreshLayout.autoRefresh(300);
    }

    @Override
    public void initListener() {
        // Needs `adapter`, so this must run after `initView` has created it.
        adapter.setCallback(new GoodAdapter.Callback() {
            @Override
            public void onGoodSet(Good good) {
                showGoodSetDialog(good);
            }

            @Override
            public void onGoodAdd(Good good) {
                addGoods(good);
            }
        });
        binding.etInput.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String input) {}
            @Override
            public void onClear(boolean input) {}
            @Override
            public void onResult(String input) {
                // Submitting a search goes through refresh so the keyword is re-read and paging
                // restarts at 1.
                binding.smartRefreshLayout.autoRefresh();
            }
        });
    }

    private void getData() {
        SoftInputUtil.hideSoftInput(this);
        LogUtil.e("getData: "+keyword);
        // The callback reads `page` when the response arrives, so it branches on the current page
        // value, not the one sent.
        viewModel.getGoods(stream, page, keyword, new OnResultCallback<CommonPage<Good>>() {
            @Override
            public void onResult(String msg, CommonPage<Good> data) {
                if (page == 1) {
                    adapter.setList(data.getList());
                    binding.smartRefreshLayout.finishRefresh(true);
                } else {
                    adapter.addData(data.getList());
                    // Example: response page 3 with `total_page` 3 gives 3 >= 3, so load-more
                    // finishes with no more data.
                    boolean theLastPage = data.getPage() >=data.getTotal_page();
                    binding.smartRefreshLayout.finishLoadMore(500, true, theLastPage);
                }
            }
            @Override
            public void onError(int code, String msg) {
                showCustomToast(msg);
                if (page == 1) {
                    binding.smartRefreshLayout.finishRefresh(false);
                } else {
                    // Passes true in the same slot that carries `theLastPage` on success, so a
                    // failed load-more is finished the same way as reaching the end.
                    binding.smartRefreshLayout.finishLoadMore(500, false, true);
                }
            }
        });
    }

    /**
     * Null goods are ignored; the request sends 1 as the sale flag for this good on the current
     * stream.
     */
    private void addGoods(Good good) {
        if (good != null) {
            viewModel.setGoods(LiveRoomManager.getInstance().getStream(), good.getId(), 1, new OnResultCallback<StatusResponse>() {
                @Override
                public void onResult(String msg, StatusResponse data) {
                    showCustomToast("商品添加成功");
                    // Setting `is_sale` locally flips the row to its "added" label and makes
                    // further add taps do nothing in `GoodAdapter`.
                    good.setIs_sale(1);
                    adapter.notifyGoods(good);
                }
                @Override
                public void onError(int code, String msg) {
                    showCustomToast(msg);
                }
            });
        }
    }
    /**
     * Created once on first use and reused; `setGood` rebinds it to the tapped good each time.
     */
    private GoodSetDialog goodSetDialog;

    /**
     * Expects `goodSetDialog` to exist, since success dismisses it; on error the dialog stays open
     * for another try.
     */
    public void setGoodsInfo(Good good,int stock,String price,int quota) {
        viewModel.setGoodsInfo(LiveRoomManager.getInstance().getStream(), good.getId(),price,stock,quota, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg,Object data) {
                showCustomToast("商品信息修改成功");
                goodSetDialog.dismiss();
                // Local fields are updated only after the server accepts, then the row is redrawn
                // from them.
                good.setStock(stock);
                good.setPrice(price);
                good.setQuota(quota);
                adapter.notifyGoods(good);

            }
            @Override
            public void onError(int code, String msg) {
                showCustomToast(msg);
            }
        });
    }
    private void showGoodSetDialog(Good good) {
        if (goodSetDialog == null) {
            goodSetDialog = new GoodSetDialog(this);
            goodSetDialog.setCallback((good1,stock, price,quota) -> {
                // Fields are checked in the order stock, price, quota, and only the first empty
                // one is reported. Non-numeric or out-of-range stock or quota is reported with a
                // message. Price is passed on as text.
                if (TextUtils.isEmpty(stock)) {
                    showCustomToast("请输入库存");
                } else if (TextUtils.isEmpty(price)) {
                    showCustomToast("请输入价格");
                } else if (TextUtils.isEmpty(quota)) {
                    showCustomToast("请输入限购数量");
                } else {
                    int stockValue;
                    int quotaValue;
                    try {
                        stockValue = Integer.parseInt(stock);
                        quotaValue = Integer.parseInt(quota);
                    } catch (NumberFormatException e) {
                        showCustomToast("请输入正确的数字");
                        return false;
                    }
                    // Stock and quota go on as parsed ints, price as the raw text.
                    setGoodsInfo(good1,stockValue,price,quotaValue);
                }
                return false;
            });
        }
        goodSetDialog.setGood(good);
        goodSetDialog.show();
    }
}
