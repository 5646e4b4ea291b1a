/*
 * Stateless ViewModel that forwards each shop request to the ApiHelper singleton, passing the
 * caller's callback straight through so results arrive there without any processing here.
 */
package com.lanrelix.vip.shop.model;

import androidx.lifecycle.ViewModel;

import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.StatusResponse;

public class ShopModel extends ViewModel {

    public void getGoods(String token, int page, String nick_name, OnResultCallback<CommonPage<Good>> result) {
        ApiHelper.getInstance().getGoods(token, page, nick_name, result);
    }

    /**
     * The status integer is passed to the server as given.
     */
    public void setGoods(String token, int goods_id, int status, OnResultCallback<StatusResponse> result) {
        ApiHelper.getInstance().setGoods(token, goods_id, status, result);
    }

    /**
     * Price travels as text while stock and quota are ints, so callers holding text input must
     * parse those two before calling.
     */
    public void setGoodsInfo(String token, int goods_id, String price, int stock, int quota, OnResultCallback<Object> result) {
        ApiHelper.getInstance().setGoodsInfo(token, goods_id, price, stock, quota, result);

    }

    public void getSaleGoods(String token, int page,  OnResultCallback<CommonPage<Good>> result) {
        ApiHelper.getInstance().getSaleGoods(token, page, result);
    }
}
